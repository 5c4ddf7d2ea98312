/*
 * Holds one parking refund record: the order id, space name, car number, order start and end, the
 * paid amount, the exit date and the refund amount. The text fields are strings, while the two
 * amounts are boxed Double values.
 */
package com.evterix.epark.bean;

public class EPCarRefundMoneyDto 
{
	private String orderId;
	private String spaceName;
	private String carNumber;
	private String orderStrat;
	private String orderEnd;
	/**
	 * payAmount and refundAmount are Double objects, so they are null until set. Assigning a
	 * getter result to a double unboxes it and throws NullPointerException when the value is null.
	 */
	private Double payAmount;
	private String exitDate;
	private Double refundAmount;
	
	
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getSpaceName() {
		return spaceName;
	}
	public void setSpaceName(String spaceName) {
		this.spaceName = spaceName;
	}
	public String getCarNumber() {
		return carNumber;
	}
	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}
	public String getOrderStrat() {
		return orderStrat;
	}
	public void setOrderStrat(String orderStrat) {
		this.orderStrat = orderStrat;
	}
	public String getOrderEnd() {
		return orderEnd;
	}
	public void setOrderEnd(String orderEnd) {
		this.orderEnd = orderEnd;
	}
	public Double getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(Double payAmount) {
		this.payAmount = payAmount;
	}
	public String getExitDate() {
		return exitDate;
	}
	public void setExitDate(String exitDate) {
		this.exitDate = exitDate;
	}
	public Double getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(Double refundAmount) {
		this.refundAmount = refundAmount;
	}
	
	

}
