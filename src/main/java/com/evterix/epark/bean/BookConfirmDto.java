/*
 * Carries the figures for confirming a room booking: room details, prices, company coin and
 * balance amounts, and whether company payment applies. Every amount is a String that is stored
 * and returned as given. The class does no arithmetic and never checks that the paid, used and
 * available amounts agree. Unlike BookRoomAdapterBean, it does not implement Serializable.
 */
package com.evterix.epark.bean;

/**
 * 确认订单的实体类
 */
public class BookConfirmDto {
    private String address;
    private String floor; //楼层
    private String meetingType; //房间类型
    private String roomName; //房间名称
    private String price; //房间价格
    private String priceUnit; //单位
    /**
     * Independent of price and priceUnit, since nothing here builds it from them, so a caller that
     * changes the price must update this text too.
     */
    private String priceStr;
    /**
     * amount and payAmount are separate values, and no link between them is kept here, so neither
     * may be assumed to follow from the other.
     */
    private String amount; //实际价格
    private String payAmount; //应付
    private String comanyCoin; //企业币数
    private String companyBalance; //企业余额
    private String usedComanyCoin; //已用企业币
    private String usedCompanyBalance; //已用企业余额
    private String balance; //可用余额
    private String memPrice; //会员价
    /**
     * originalPrice, memPrice and price are three separate strings, and this class does not pick
     * which one applies.
     */
    private String originalPrice;
    private String allHours;
    
    /**
     * Both flags default to false, so an instance built without them reports company payment as
     * neither usable nor sufficient.
     */
    private boolean canUseCompanyPay;
    private boolean enoughCompanyPay;
    /**
     * Plain text set alongside the flags. The class does not tie it to either flag, so it may be
     * null while canUseCompanyPay is false.
     */
    private String errorMessage;
    
    private String imageUrl; //图片
    
    /**
     * Kept as one preformatted string, with no separate start or end values held for it.
     */
    private String dateStr; //时间段
    
    
    public String getDateStr() {
        return dateStr;
    }
    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
   
    public String getPriceStr() {
        return priceStr;
    }
    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getAllHours() {
		return allHours;
	}
	public void setAllHours(String allHours) {
		this.allHours = allHours;
	}
	public String getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}
	public String getMemPrice() {
		return memPrice;
	}
	public void setMemPrice(String memPrice) {
		this.memPrice = memPrice;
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
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
    public String getRoomName() {
        return roomName;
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
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getAmount() {
        return amount;
    }
    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
    public String getPayAmount() {
        return payAmount;
    }
    public void setComanyCoin(String comanyCoin) {
        this.comanyCoin = comanyCoin;
    }
    public String getComanyCoin() {
        return comanyCoin;
    }
    public void setCompanyBalance(String companyBalance) {
        this.companyBalance = companyBalance;
    }
    public String getCompanyBalance() {
        return companyBalance;
    }
    public void setUsedComanyCoin(String usedComanyCoin) {
        this.usedComanyCoin = usedComanyCoin;
    }
    public String getUsedComanyCoin() {
        return usedComanyCoin;
    }
    public void setUsedCompanyBalance(String usedCompanyBalance) {
        this.usedCompanyBalance = usedCompanyBalance;
    }
    public String getUsedCompanyBalance() {
        return usedCompanyBalance;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public String getBalance() {
        return balance;
    }
    public void setCanUseCompanyPay(boolean canUseCompanyPay) {
        this.canUseCompanyPay = canUseCompanyPay;
    }
    /**
     * Uses a get prefix rather than is, although the property is boolean, so code that looks up
     * accessors by name must use this form.
     */
    public boolean getCanUseCompanyPay() {
        return canUseCompanyPay;
    }
    public void setEnoughCompanyPay(boolean enoughCompanyPay) {
        this.enoughCompanyPay = enoughCompanyPay;
    }
    public boolean getEnoughCompanyPay() {
        return enoughCompanyPay;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
}
