/*
 * Holds one room's data for a list of bookable rooms: descriptive strings, tag and part lists,
 * occupied time lists, and two display flags. Because it is Serializable, Java serialization of an
 * instance works only if every list element, including each UsedTimeList, is itself Serializable.
 * Setters store the given list reference as is, so changes the caller later makes to that list
 * show through the getters.
 */
package com.evterix.epark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索房间的列表的适配器数据
 */
public class BookRoomAdapterBean implements Serializable {
	
    private String floor; // 楼层
    private String meetingType; //房间类型
    private String imageUrl; //图片链接
    /**
     * Seat count, minHours and stepTime are Strings that nothing here parses. Callers that compute
     * with them must parse them and handle text that is not a number.
     */
    private String seatNum; //可容纳的人数
    private String id; //房间id
    private String name; //房间名称
    private String alias; //房间别名 
    private String address; //地址（名称）
    private String originalPrice; //原价
    private String price; //价格
    private String priceUnit; //单位
    private String guideMap;   
    private String minHours; //起租时效
    private String stepTime; //步增时效
    private String meetingPosition;  //会议室相对于会议中心位置
    private String bookableRoomType;    
    public String getBookableRoomType() {
		return bookableRoomType;
	}
	public String getMeetingPosition() {
		return meetingPosition;
	}
	public void setMeetingPosition(String meetingPosition) {
		this.meetingPosition = meetingPosition;
	}
	public void setBookableRoomType(String bookableRoomType) {
		this.bookableRoomType = bookableRoomType;
	}
	public String getMinHours() {
		return minHours;
	}
	public void setMinHours(String minHours) {
		this.minHours = minHours;
	}
	public String getStepTime() {
		return stepTime;
	}
	public void setStepTime(String stepTime) {
		this.stepTime = stepTime;
	}
	/**
	 * Defaults to false, so a room counts as not fully booked unless a caller sets it.
	 */
	private boolean usedFlag = false; // 标识是否已预定满。
    public boolean isUsedFlag() {
		return usedFlag;
	}
	public void setUsedFlag(boolean usedFlag) {
		this.usedFlag = usedFlag;
	}
	/**
	 * Separate from imageUrl, since neither setter affects the other, so both must be set when
	 * both are used.
	 */
	private String  imageUrlReal;    //封面图片真的地址
    public String getImageUrlReal() {
		return imageUrlReal;
	}
	public void setImageUrlReal(String imageUrlReal) {
		this.imageUrlReal = imageUrlReal;
	}
	/**
	 * usedTimeList, usedTimeList_am and usedTimeList_pm are three independent references. The
	 * class does not split the full list into morning and afternoon parts or keep them in step,
	 * and any of them may be null.
	 */
	private List<UsedTimeList>  usedTimeList_am;   //上午占用
    private List<UsedTimeList>  usedTimeList_pm;   //下午占用
    public List<UsedTimeList> getUsedTimeList_am() {
		return usedTimeList_am;
	}
	public void setUsedTimeList_am(List<UsedTimeList> usedTimeList_am) {
		this.usedTimeList_am = usedTimeList_am;
	}
	public List<UsedTimeList> getUsedTimeList_pm() {
		return usedTimeList_pm;
	}
	public void setUsedTimeList_pm(List<UsedTimeList> usedTimeList_pm) {
		this.usedTimeList_pm = usedTimeList_pm;
	}

	/**
	 * The lists start null, so getters return null rather than an empty list until a setter
	 * supplies one.
	 */
	private List<String> tagsList; //会议室标签
    private List<String> partList; //会议室配套产品
    private List<UsedTimeList> usedTimeList; //占用时间表
    /**
     * Starts true, the opposite default from usedFlag, so a new instance reports itself as hidden
     * until setYincang(false) is called.
     */
    private boolean yincang = true; //是否隐藏
    public List<String> getTagsList() {
        return tagsList;
    }
    public String getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}
	public void setTagsList(List<String> tagsList) {
        this.tagsList = tagsList;
    }
    public String getFloor() {
        return floor;
    }
    public void setFloor(String floor) {
        this.floor = floor;
    }
    public String getMeetingType() {
        return meetingType;
    }
    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getSeatNum() {
        return seatNum;
    }
    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }
    public String getAlias() {
        return alias;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }
    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
    public String getPriceUnit() {
        return priceUnit;
    }
    public void setPartList(List<String> partList) {
        this.partList = partList;
    }
    public List<String> getPartList() {
        return partList;
    }
    public void setUsedTimeList(List<UsedTimeList> usedTimeList) {
        this.usedTimeList = usedTimeList;
    }
    public List<UsedTimeList> getUsedTimeList() {
        return usedTimeList;
    }
    public boolean isYincang() {
        return yincang;
    }
    public void setYincang(boolean yincang) {
        this.yincang = yincang;
    }
    public String getGuideMap() {
        return guideMap;
    }
    public void setGuideMap(String guideMap) {
        this.guideMap = guideMap;
    }
}
