/*
 * Holds the result of a completed booking order as five Strings, each set and read through a plain
 * setter and getter with no checks. paymount is a String like the rest, so no amount arithmetic
 * happens here, and all fields are null until set.
 */
package com.evterix.epark.bean;

public class BookSuccessOrderDto {
    private String orderId;
    private String orderCode;
    private String paymount;
    private String payType;
    private String createTime;
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public String getOrderCode() {
        return orderCode;
    }
    public void setPaymount(String paymount) {
        this.paymount = paymount;
    }
    public String getPaymount() {
        return paymount;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getPayType() {
        return payType;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }
}
