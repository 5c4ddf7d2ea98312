/*
 * Carries the data for one activity: descriptive text, location, contact details, capacity and
 * registration counts, sign-up and sign-in state, praise data, share images, comments and a list
 * of registered users. Values are stored and returned exactly as given through getters and
 * setters. No field is derived from another, so the code that fills the object must keep related
 * fields consistent. Boolean fields start as false and all other fields start as null.
 */
package com.evterix.epark.bean;

import java.util.List;

public class PartyDetailDto {
	private String id;
	private String topic;
	private String subtitle;
	private String activityTime;
	private String address;
	private String poi;
	private String ticketMessage;
	/**
	 * numberPeople, applyNumber and remainNumber are independent text values, and remainNumber is
	 * not computed from the other two here. All three must be set together, or the counts read
	 * back will disagree.
	 */
	private String numberPeople;
	private String applyNumber;
	private String type;  //活动类型
	private String participantObj;  //参与对象
	private String organization;
	private String contactUserId;
	private String contactPhone;
	private String imageUrl;
	private String detail;
	private String status;
	/**
	 * Lists are kept by reference, so a list passed to a setter or taken from a getter is the very
	 * object this instance holds. Modifying that list changes this object.
	 */
	private List<String> comments;
	private boolean endSign;
	/**
	 * signUp and hasSignUp are separate properties, read through isSignUp and isHasSignUp. Setting
	 * one leaves the other unchanged.
	 */
	private boolean signUp;
	private String cost;
	private String addressDes;
	private String typeName;
	/**
	 * This is paired with praiseCount but independent of it, so toggling praise does not change
	 * the count text.
	 */
	private boolean praise;
	private String praiseCount;
	private String orderId;
	private boolean hasSignUp;//是否已报名
	/**
	 * This is not linked to noSignUpReason: setting it to false does not fill in a reason, and an
	 * old reason stays until it is replaced.
	 */
	private boolean canSignUp;//是否可报名
	private String noSignUpReason;
	private String freeType;
	//分享海报URL
	private String urlStringShare;
	//海报图片
	private String shareImage;
	//详情展示报名人员
	private List<ApplyUserDto> applyUserList;
	//剩余名额
	private String remainNumber;
	//按钮展示
	private boolean signInButton;
	//签到信息
	private String signIn;
	//截止报名时间
	private String applyStartTime;
	
	/**
	 * This is text rather than a boolean, so it may be null or any string. Nothing here ties it to
	 * canSignUp.
	 */
	private String needApply;
	//选中的竖版图片
	private String verticalImageUrl;

	
	
	public String getVerticalImageUrl() {
		return verticalImageUrl;
	}
	public void setVerticalImageUrl(String verticalImageUrl) {
		this.verticalImageUrl = verticalImageUrl;
	}
	public String getNeedApply() {
		return needApply;
	}
	public void setNeedApply(String needApply) {
		this.needApply = needApply;
	}
	public String getApplyStartTime() {
		return applyStartTime;
	}
	public void setApplyStartTime(String applyStartTime) {
		this.applyStartTime = applyStartTime;
	}
	public String getSignIn() {
		return signIn;
	}
	public void setSignIn(String signIn) {
		this.signIn = signIn;
	}
	/**
	 * This defaults to false until a caller sets it.
	 */
	public boolean isSignInButton() {
		return signInButton;
	}
	public void setSignInButton(boolean signInButton) {
		this.signInButton = signInButton;
	}
	public String getRemainNumber() {
		return remainNumber;
	}
	public void setRemainNumber(String remainNumber) {
		this.remainNumber = remainNumber;
	}
	public List<ApplyUserDto> getApplyUserList() {
		return applyUserList;
	}
	public void setApplyUserList(List<ApplyUserDto> applyUserList) {
		this.applyUserList = applyUserList;
	}
	public String getShareImage() {
		return shareImage;
	}
	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}
	public String getUrlStringShare() {
		return urlStringShare;
	}
	public void setUrlStringShare(String urlStringShare) {
		this.urlStringShare = urlStringShare;
	}
	public String getFreeType() {
		return freeType;
	}
	public void setFreeType(String freeType) {
		this.freeType = freeType;
	}
	public boolean isHasSignUp() {
		return hasSignUp;
	}
	public void setHasSignUp(boolean hasSignUp) {
		this.hasSignUp = hasSignUp;
	}
	public boolean isCanSignUp() {
		return canSignUp;
	}
	public void setCanSignUp(boolean canSignUp) {
		this.canSignUp = canSignUp;
	}
	public String getNoSignUpReason() {
		return noSignUpReason;
	}
	public void setNoSignUpReason(String noSignUpReason) {
		this.noSignUpReason = noSignUpReason;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getAddressDes() {
		return addressDes;
	}
	public void setAddressDes(String addressDes) {
		this.addressDes = addressDes;
	}
	public boolean isEndSign() {
		return endSign;
	}
	public void setEndSign(boolean endSign) {
		this.endSign = endSign;
	}
	public boolean isSignUp() {
		return signUp;
	}
	public void setSignUp(boolean signUp) {
		this.signUp = signUp;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getTopic() {
		return topic;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}
	public String getActivityTime() {
		return activityTime;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return address;
	}
	public void setPoi(String poi) {
		this.poi = poi;
	}
	public String getPoi() {
		return poi;
	}
	public void setTicketMessage(String ticketMessage) {
		this.ticketMessage = ticketMessage;
	}
	public String getTicketMessage() {
		return ticketMessage;
	}
	public void setNumberPeople(String numberPeople) {
		this.numberPeople = numberPeople;
	}
	public String getNumberPeople() {
		return numberPeople;
	}
	public void setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
	}
	public String getApplyNumber() {
		return applyNumber;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setParticipantObj(String participantObj) {
		this.participantObj = participantObj;
	}
	public String getParticipantObj() {
		return participantObj;
	}
	public void setOrganization(String organization) {
		this.organization = organization;
	}
	public String getOrganization() {
		return organization;
	}
	public void setContactUserId(String contactUserId) {
		this.contactUserId = contactUserId;
	}
	public String getContactUserId() {
		return contactUserId;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getDetail() {
		return detail;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	public void setComments(List<String> comments) {
		this.comments = comments;
	}
	public List<String> getComments() {
		return comments;
	}
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
	public String getPraiseCount() {
		return praiseCount;
	}
	public void setPraise(boolean praise) {
		this.praise = praise;
	}
	/**
	 * Unlike the other boolean accessors in this class, this one uses the get prefix. JavaBeans
	 * naming accepts either prefix for a primitive boolean, so the property is still named praise.
	 */
	public boolean getPraise() {
		return praise;
	}
	
}
