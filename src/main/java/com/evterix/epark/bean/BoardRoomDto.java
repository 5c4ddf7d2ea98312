/*
 * Read-only record of one order's transaction for a bill detail. Its ids, type and status codes,
 * amounts and times are all strings, and it has no setters.
 */
package com.evterix.epark.bean;

/**
 * 账单详情: 会议室等订单的交易记录
 */
public class BoardRoomDto {
    private String orderId;
    private String orderNo;
    private String orderType;
    private String orderStatus;
    private String typeValue;
    private String payType;
    private String tranDetail;
    /**
     * The amount is kept as text, so any sum or formatting must parse it first and deal with null.
     */
    private String transAmount;
    private String createTime;
    private String refundTime;
    /**
     * A primitive, so a missing value reads as false. Nothing here ties it to discountType, so
     * that string may be set or null whatever this flag holds.
     */
    private boolean hasDiscount;
    private String discountType;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getPayType() {
        return payType;
    }

    public String getTranDetail() {
        return tranDetail;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public String getDiscountType() {
        return discountType;
    }
}
