/*
 * Every field has a getter and none has a setter, so callers only read a header. id is an int that
 * reads 0 when absent.
 */
package com.evterix.epark.bean;

/**
 * 发票抬头: type "1" 企业 (税号、开户行、账号、注册地址、电话、一般纳税人证明 signUrl), "2" 个人.
 */
public class InvoiceHeaderListDto {
    private int id;
    /**
     * type is text, so checks compare it as a string. The class neither clears nor requires the
     * company fields for either type.
     */
    private String type;
    private String name;
    private String dutyParagraph;
    private String bankInfo;
    private String cardNo;
    private String regAddr;
    private String phone;
    private String signUrl;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignUrl() {
        return signUrl;
    }
}
