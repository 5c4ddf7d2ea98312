/*
 * Records one order as seven text fields: order type and number, in and out dates, the difference
 * between them, pay type and amount, each with a plain getter and setter.
 */
package com.evterix.epark.bean;

public class ShowerDto {
    private String orderType;
    private String orderNo;
    private String inDate;
    private String outDate;
    /**
     * dateDiff is stored as given and is not computed from inDate and outDate here, so the three
     * can disagree if they are set separately.
     */
    private String dateDiff;
    private String payType;
    /**
     * The amount is text, with no numeric parsing.
     */
    private String transAmount;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getDateDiff() {
        return dateDiff;
    }

    public void setDateDiff(String dateDiff) {
        this.dateDiff = dateDiff;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}
