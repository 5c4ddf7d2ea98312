/*
 * Describes one invoice history entry: buyer details, invoice kind and carrier, amount, the time
 * and user for each processing step, and delivery data. Every field has a plain getter and setter
 * that read or overwrite it directly, with no validation. Unset strings therefore stay null, while
 * the int id starts at 0. The amount and all the times are kept as text, not parsed.
 */
package com.evterix.epark.bean;

public class InvoiceHistoryListDto {

    /**
     * A primitive int, so an unset id reads as 0 rather than null and cannot be told apart from a
     * real id of 0.
     */
    private int id;
    private String type;
    private String name;
    private String dutyParagraph;
    private String cardNo;
    private String bankInfo;
    private String invoiceType;
    private String invoiceCarrier;
    /**
     * Kept as text; callers doing arithmetic must parse it, and parsing fails on null or
     * non-numeric values.
     */
    private String totalAmount;
    /**
     * createTime, pullTime and sendTime pair with createUserName, pullUserName and sendUserName
     * for each step. The class enforces no order among them, so a later step's time can be set
     * without an earlier one.
     */
    private String createTime;
    private String pullTime;
    private String sendTime;
    /**
     * status and statusName are set independently, and neither setter updates the other.
     */
    private String status;
    private String statusName;
    private String taxableItem;
    private String createUserName;
    private String pullUserName;
    private String sendUserName;
    /**
     * Held only as a string; nothing here fetches or checks the address.
     */
    private String signUrl;
    /**
     * sendAddr and email are separate delivery fields; both may be null at once, and this class
     * does not require either.
     */
    private String sendAddr;
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTaxableItem(String taxableItem) {
        this.taxableItem = taxableItem;
    }

    public String getTaxableItem() {
        return taxableItem;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceCarrier(String invoiceCarrier) {
        this.invoiceCarrier = invoiceCarrier;
    }

    public String getInvoiceCarrier() {
        return invoiceCarrier;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPullTime(String pullTime) {
        this.pullTime = pullTime;
    }

    public String getPullTime() {
        return pullTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setPullUserName(String pullUserName) {
        this.pullUserName = pullUserName;
    }

    public String getPullUserName() {
        return pullUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public String getSendAddr() {
        return sendAddr;
    }
}
