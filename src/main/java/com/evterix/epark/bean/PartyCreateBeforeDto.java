/*
 * Holds the values of one activity: its topic and description, location and contact data, images,
 * capacity, type, and the registration and activity time windows. Every field is a String reached
 * through a plain getter and setter. Codes such as verifyType, counts and times therefore all
 * travel as text and are neither parsed nor checked here. A new instance reads null for every
 * field.
 */
package com.evterix.epark.bean;

public class PartyCreateBeforeDto {
	private String id;
	private String topic;
	private String subtitle;
	private String cost;
	private String freeType;
	private String poi;
	private String spaceId;
	private String floorId;
	private String participantObj;
	private String process;
	private String ticketMessage;
	private String detail;
	private String addressDes;
	private String contactUserId;
	private String contactPhone;
	private String imageUrl;
	private String addressType;
	private String organization;
	private String status;
	private String  type;  //活动类型
	/**
	 * There are two pairs of time fields, startTime/endTime and applyStartTime/applyEndTime, and
	 * none of them is linked to another or checked for order. An end that comes before its start
	 * is accepted, so any such rule must be enforced where the values are produced.
	 */
	private String  startTime; //报名开始时间点
	private String  endTime;   //报名结束时间点 
	/**
	 * Because this is a String, the codes compare as text and only match exact strings. Any other
	 * value, including null, is stored without complaint.
	 */
	private String verifyType;//1-审核制,0-系统审核
	private String applyStartTime;//开始时间
	private String applyEndTime;//结束时间
	/**
	 * This count is kept as text, so a caller doing arithmetic must parse it and deal with null,
	 * empty or non-numeric input itself.
	 */
	private String numberPeople;
	private String typeName;
	/**
	 * This is held as a String rather than a boolean, so it can be null or any text at all.
	 */
	private String signIn;//是否签到
	private String applyStartControl;
	private String needApply;
	private String verticalImageUrl;//选中的竖版图片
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
	public String getApplyStartControl() {
		return applyStartControl;
	}
	public void setApplyStartControl(String applyStartControl) {
		this.applyStartControl = applyStartControl;
	}
	public String getSignIn() {
		return signIn;
	}
	public void setSignIn(String signIn) {
		this.signIn = signIn;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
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
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getCost() {
		return cost;
	}
	public void setFreeType(String freeType) {
		this.freeType = freeType;
	}
	public String getFreeType() {
		return freeType;
	}
	public void setPoi(String poi) {
		this.poi = poi;
	}
	public String getPoi() {
		return poi;
	}
	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}
	public String getSpaceId() {
		return spaceId;
	}
	public void setFloorId(String floorId) {
		this.floorId = floorId;
	}
	public String getFloorId() {
		return floorId;
	}
	public void setParticipantObj(String participantObj) {
		this.participantObj = participantObj;
	}
	public String getParticipantObj() {
		return participantObj;
	}
	public void setProcess(String process) {
		this.process = process;
	}
	public String getProcess() {
		return process;
	}
	public void setTicketMessage(String ticketMessage) {
		this.ticketMessage = ticketMessage;
	}
	public String getTicketMessage() {
		return ticketMessage;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getDetail() {
		return detail;
	}
	public void setAddressDes(String addressDes) {
		this.addressDes = addressDes;
	}
	public String getAddressDes() {
		return addressDes;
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
	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
	public String getAddressType() {
		return addressType;
	}
	public void setOrganization(String organization) {
		this.organization = organization;
	}
	public String getOrganization() {
		return organization;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setApplyEndTime(String applyEndTime) {
		this.applyEndTime = applyEndTime;
	}
	public String getApplyEndTime() {
		return applyEndTime;
	}
	public void setApplyStartTime(String applyStartTime) {
		this.applyStartTime = applyStartTime;
	}
	public String getApplyStartTime() {
		return applyStartTime;
	}
	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}
	public String getVerifyType() {
		return verifyType;
	}
	/**
	 * The text is stored as given, and no limit or range is checked here.
	 */
	public void setNumberPeople(String numberPeople) {
		this.numberPeople = numberPeople;
	}
	public String getNumberPeople() {
		return numberPeople;
	}
	
}
