/*
 * Holds an order summary: id, code, pay amount, pay type, creation time and qwUrl. Each is a
 * nullable string that its accessors read and write directly, with no checks or conversions.
 */
package com.evterix.epark.bean;

/**
 *  Bean说明:订单生成后返回是数据
 */

public class MoblieMemberSuccessOrderDto {
    private String orderId;
    private String orderCode;
    /**
     * The amount is text, so callers must parse it before arithmetic and handle null.
     */
    private String paymount;
    private String payType;
    private String createTime;


    public String getQwUrl() {
        return qwUrl;
    }

    public void setQwUrl(String qwUrl) {
        this.qwUrl = qwUrl;
    }

    /**
     * Independent of the other fields; no setter fills it from them, so it can still be null when
     * orderId is set.
     */
    private String qwUrl;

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
