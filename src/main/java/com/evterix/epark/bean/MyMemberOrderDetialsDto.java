/*
 * Carries the values of one order as plain text, and each field is read and written through its
 * own getter and setter with no logic between them. Every field is a String, so prices, rates,
 * times and the remaining-seconds value arrive already formatted. Any parsing or arithmetic
 * happens in the code that fills or reads the object. A new instance holds null in every field
 * until a setter runs, and setters accept null or empty text without complaint.
 */
package com.evterix.epark.bean;

/**
 * 会员卡订单详情页面所需dto
 *
 */
public class MyMemberOrderDetialsDto {
	private String spaceId;
	/**
	 * The money-like fields price, disPrice, priceStr, payAmount, amount, discount and balance are
	 * stored independently, and none is computed from another here. Whoever fills the object must
	 * keep them consistent, because changing one never updates the rest.
	 */
	private String price;
	private String spaceName;
	private String orderTime;
	private String disPrice;
	private String rateStr;
	private String payment;
	private String orderCode;
	private String balance;
	private String payAmount;
	private String amount;
	private String discount;
	private String priceStr;
	/**
	 * This code and orderStatusName must be set together, because this class never converts one
	 * into the other. Changing only the code leaves a stale name behind.
	 */
	private String orderStatus;//订单状态
    private String orderStatusName;//转换后状态
    /**
     * This is kept apart from rateStr with no link between them, so updating one does not refresh
     * the other.
     */
    private String rateNum;//折扣率
    private String moveSeatImg;
	private String orderId;
	private String spaceShortName;
	private String location;
	private String limitInfo;
	private String type;//类型

	/**
	 * This is held as text and is never recalculated, so it reflects the moment the object was
	 * filled. A caller that needs a number must parse it and handle null itself.
	 */
	private String payRemainSec;

	/**
	 * The start and end times are free text, and no ordering between them is checked here.
	 */
	private String startTimeStr;

	private String endTimeStr;

	public String getSpaceShortName() {
		return spaceShortName;
	}

	public void setSpaceShortName(String spaceShortName) {
		this.spaceShortName = spaceShortName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLimitInfo() {
		return limitInfo;
	}

	public void setLimitInfo(String limitInfo) {
		this.limitInfo = limitInfo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPayRemainSec() {
		return payRemainSec;
	}

	public void setPayRemainSec(String payRemainSec) {
		this.payRemainSec = payRemainSec;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public void setMoveSeatImg(String moveSeatImg) {
		this.moveSeatImg = moveSeatImg;
	}

	public String getMoveSeatImg() {
		return moveSeatImg;
	}
	
	public void setRateNum(String rateNum) {
		this.rateNum = rateNum;
	}

	public String getRateNum() {
		return rateNum;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDiscount() {
		return discount;
	}

	public void setPriceStr(String priceStr) {
		this.priceStr = priceStr;
	}

	public String getPriceStr() {
		return priceStr;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setSpaceName(String spaceName) {
		this.spaceName = spaceName;
	}

	public String getSpaceName() {
		return spaceName;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBalance() {
		return balance;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getPayment() {
		return payment;
	}

	public void setRateStr(String rateStr) {
		this.rateStr = rateStr;
	}

	public String getRateStr() {
		return rateStr;
	}

	public void setDisPrice(String disPrice) {
		this.disPrice = disPrice;
	}

	public String getDisPrice() {
		return disPrice;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}

	public String getSpaceId() {
		return spaceId;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
