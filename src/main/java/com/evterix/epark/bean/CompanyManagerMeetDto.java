/*
 * Carries one meeting room booking order for a company manager view. It records who booked it, the
 * order number and id, the room, the start and booking times, the status, the money and coin
 * amounts, and what was paid and what is still owed. Every field is a string that its accessor
 * sets and reads unchanged, with no validation. Status codes and amounts are therefore interpreted
 * wherever the getters are used.
 */
package com.evterix.epark.bean;

public class CompanyManagerMeetDto {
	private String userId;
	private String orderNumber;
	private String orderId;
	private String roomName;
	private String startTime;
	private String name;
	private String makeTime;
	private String orderStatus;
	/**
	 * The amount fields moneyCount, coinCount, payMoney and needPayMoney are kept as text. Parse
	 * them before comparing or adding, because string comparison orders "10" before "9".
	 */
	private String moneyCount;
	private String coinCount;
	private String payMoney;
	private String needPayMoney;
	private String bookingMeeting;
	private String payContent;
	private String meetingSubject;
	
	
	
	
	/**
	 * meetingSubject sits apart from the other fields but works the same way: it is a plain stored
	 * string that stays null until set.
	 */
	public String getMeetingSubject() {
		return meetingSubject;
	}

	public void setMeetingSubject(String meetingSubject) {
		this.meetingSubject = meetingSubject;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setMakeTime(String makeTime) {
		this.makeTime = makeTime;
	}

	public String getMakeTime() {
		return makeTime;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setMoneyCount(String moneyCount) {
		this.moneyCount = moneyCount;
	}

	public String getMoneyCount() {
		return moneyCount;
	}

	public void setCoinCount(String coinCount) {
		this.coinCount = coinCount;
	}

	public String getCoinCount() {
		return coinCount;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setNeedPayMoney(String needPayMoney) {
		this.needPayMoney = needPayMoney;
	}

	public String getNeedPayMoney() {
		return needPayMoney;
	}

	public void setBookingMeeting(String bookingMeeting) {
		this.bookingMeeting = bookingMeeting;
	}

	public String getBookingMeeting() {
		return bookingMeeting;
	}

	public void setPayContent(String payContent) {
		this.payContent = payContent;
	}

	public String getPayContent() {
		return payContent;
	}
}
