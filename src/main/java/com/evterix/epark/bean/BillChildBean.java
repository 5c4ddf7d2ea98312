/*
 * Read-only record of one money entry in a bill. It has no setters, so every value comes from
 * field-level mapping.
 */
package com.evterix.epark.bean;

/**
 * 账单中的一条资金记录，payType 为 2 时为企业支付
 */
public class BillChildBean {
    private String id;
    private String orderId;
    private String type;
    private String typeName;
    /**
     * Unlike the other fields this is an int, so when it is never set it reads as 0 rather than
     * null.
     */
    private int payType;
    private String amount;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getPayType() {
        return payType;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
