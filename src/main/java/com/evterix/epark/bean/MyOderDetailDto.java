/*
 * Holds the details of one order: identifiers, a room and project, start and end times as numbers
 * alongside a preformatted time range, and amounts as text. It also carries payment and deposit
 * settings, rating data with its label and star lists, the invited people and an optional nested
 * refund record. Each field is reached through a getter and setter that store and return the value
 * as given, with no validation and no derived values. The nested RefundInfo is a separate object
 * attached through setRefundInfo, and it stays null until that setter runs.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 订单详情页面所需dto
 *
 */
public class MyOderDetailDto {
	private String id;
	private String orderNo;
	private String userId;
	private String roomId;
	private String roomName;
	private String imageUrl;
	private String projectName;
	/**
	 * The long fields startTime, endTime and overdueTime default to 0 rather than null. A reader
	 * therefore cannot tell an unset time from one that was set to 0.
	 */
	private long startTime;
	private long endTime;
	/**
	 * This is stored separately from startTime and endTime, and nothing here derives it from them.
	 * Changing the numeric times leaves this text unchanged.
	 */
	private String scopeTime;
	private String title;
	/**
	 * The amount fields are text and unrelated in this class: payAmount is not computed from
	 * totalAmount and discountAmount. The code that fills the object must keep them consistent.
	 */
	private String totalAmount;
	private String payAmount;
	private String discountType;
	private String discountAmount;
	private String createTime;
	private String payTime;
	private String orderStatus;
	private String price;

	private String payType;//支付方式
	private String topPayType;//保证金支付方式
	/**
	 * This is independent of overdueTime: neither is computed from the other, and neither is
	 * refreshed over time. Both must be taken from the same moment if they are to agree.
	 */
	private String payRemainSec;//支付剩余时间（秒）

	private long overdueTime;//截止支付时间

	private String recordId;//保证金记录id

	private String bookableRoomType;//可预约房间类型

	private String duration;//时长
	private String meetingType;//会议类型
	private String floor;//楼层

	private String starLevel;//评价星级
	private String label;//评价标签
	/**
	 * The label list and the star lists are stored and returned by reference. A caller who
	 * modifies a list obtained from a getter also changes this object's state.
	 */
	private List<String> labels;
	/**
	 * The five lists star1 to star5 are each set on their own. Nothing here checks that they are
	 * non-null or that any of them matches starLevel.
	 */
	private List<String> star1;
	private List<String> star2;
	private List<String> star3;
	private List<String> star4;
	private List<String> star5;

	private String content;//评价内容
	/**
	 * As a primitive this is false unless set to true, and its accessor is getCanEdit rather than
	 * isCanEdit.
	 */
	private boolean canEdit;//是否可修改评价

	private String originalPrice;

	private String memPrice;

	private String address;

	/**
	 * This follows the same reference rules as the string lists. It is null until set, so readers
	 * must handle a missing list as well as an empty one.
	 */
	private List<InvitedList> invitedList;
	private String meetingPosition;//开会的时候，存放会议地点
	private String allHours;//开会的时候存放原预约时长的总时长

	private String evaluateFlag;

	public String getMeetingPosition() {
		return meetingPosition;
	}

	public void setMeetingPosition(String meetingPosition) {
		this.meetingPosition = meetingPosition;
	}


	public String getAllHours() {
		return allHours;
	}

	public void setAllHours(String allHours) {
		this.allHours = allHours;
	}


	public String getEvaluateFlag() {
		return evaluateFlag;
	}

	public void setEvaluateFlag(String evaluateFlag) {
		this.evaluateFlag = evaluateFlag;
	}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public List<InvitedList> getInvitedList() {
		return invitedList;
	}

	public void setInvitedList(List<InvitedList> invitedList) {
		this.invitedList = invitedList;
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


	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setScopeTime(String scopeTime) {
		this.scopeTime = scopeTime;
	}

	public String getScopeTime() {
		return scopeTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}


	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayType() {
		return payType;
	}

	public void setTopPayType(String topPayType) {
		this.topPayType = topPayType;
	}

	public String getTopPayType() {
		return topPayType;
	}

	public void setPayRemainSec(String payRemainSec) {
		this.payRemainSec = payRemainSec;
	}

	public String getPayRemainSec() {
		return payRemainSec;
	}

	public void setOverdueTime(long overdueTime) {
		this.overdueTime = overdueTime;
	}

	public long getOverdueTime() {
		return overdueTime;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return duration;
	}

	public void setMeetingType(String meetingType) {
		this.meetingType = meetingType;
	}

	public String getMeetingType() {
		return meetingType;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getFloor() {
		return floor;
	}

	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}

	public String getStarLevel() {
		return starLevel;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

	public List<String> getLabels() {
		return labels;
	}

	public void setStar1(List<String> star1) {
		this.star1 = star1;
	}

	public List<String> getStar1() {
		return star1;
	}

	public void setStar2(List<String> star2) {
		this.star2 = star2;
	}

	public List<String> getStar2() {
		return star2;
	}

	public void setStar3(List<String> star3) {
		this.star3 = star3;
	}

	public List<String> getStar3() {
		return star3;
	}

	public void setStar4(List<String> star4) {
		this.star4 = star4;
	}

	public List<String> getStar4() {
		return star4;
	}

	public void setStar5(List<String> star5) {
		this.star5 = star5;
	}

	public List<String> getStar5() {
		return star5;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}

	public boolean getCanEdit() {
		return canEdit;
	}

	public String getBookableRoomType() {
		return bookableRoomType;
	}

	public void setBookableRoomType(String bookableRoomType) {
		this.bookableRoomType = bookableRoomType;
	}

	/**
	 * Placing this declaration after the accessors makes no difference in Java. It stays null
	 * unless refund data is attached, so readers must null-check it before asking for deductInfo
	 * or the other parts.
	 */
	private RefundInfo refundInfo;

	public RefundInfo getRefundInfo() {
		return refundInfo;
	}

	public void setRefundInfo(RefundInfo refundInfo) {
		this.refundInfo = refundInfo;
	}

	/**
	 * Being static, this class can be instantiated on its own and attached through setRefundInfo
	 * without an outer instance. Its four text fields are stored exactly as given.
	 */
	public static class RefundInfo {
		private String deductInfo;
		/**
		 * This String shares its name with the outer object's RefundInfo field, but inside this
		 * class the name always refers to this text.
		 */
		private String refundInfo;
		private String refundTime;
		private String remark;

		public String getDeductInfo() {
			return deductInfo;
		}

		public void setDeductInfo(String deductInfo) {
			this.deductInfo = deductInfo;
		}

		public String getRefundInfo() {
			return refundInfo;
		}

		public void setRefundInfo(String refundInfo) {
			this.refundInfo = refundInfo;
		}

		public String getRefundTime() {
			return refundTime;
		}

		public void setRefundTime(String refundTime) {
			this.refundTime = refundTime;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}
}
