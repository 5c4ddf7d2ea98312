/*
 * Groups the data of one refund request as text fields: the order id and status, the month and
 * amount refunded, the receiving account's name, number and bank, and a remark. The order it
 * refers to can also be attached whole as a MemberOrderListDto.
 */
package com.evterix.epark.bean;

public class MoblieMemberRefundMoneyDto {
    private String orderId;
    private String status;
    private String refundMonth;
    /**
     * The amount is kept as a String, so nothing here checks or rounds it; whoever reads it must
     * parse it.
     */
    private String refundAmount;
    private String accountName;
    private String accountNo;
    private String accountBank;
    private String refundRemark;
    /**
     * Holds the order object as passed in, next to orderId; nothing here keeps the two consistent.
     */
    private MemberOrderListDto order;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefundMonth() {
        return refundMonth;
    }

    public void setRefundMonth(String refundMonth) {
        this.refundMonth = refundMonth;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public MemberOrderListDto getOrder() {
        return order;
    }

    public void setOrder(MemberOrderListDto order) {
        this.order = order;
    }
}
