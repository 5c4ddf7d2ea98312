/*
 * Mutable record of one delivery entry: id, type and status codes, a name, company and meter
 * names, a month, a number, an amount, a file link, a creation time and a boxed meter flag, each
 * with a getter and setter.
 */
package com.evterix.epark.bean;

public class DeliveryRecordListDto {
    private String id;
    private String type;
    private String status;
    private String name;
    private String companyName;
    private String meterName;
    private String monthStr;
    /**
     * num and amount are strings, so any arithmetic must parse them and handle null or non-numeric
     * text.
     */
    private String num;
    private String amount;
    /**
     * Kept as a plain string; nothing here checks that it is a valid path or link.
     */
    private String fileUrl;
    private String createTime;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing it while it is null,
     * in an if or into a boolean, throws NullPointerException.
     */
    private Boolean normal_meter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Boolean getNormal_meter() {
        return normal_meter;
    }

    public void setNormal_meter(Boolean normal_meter) {
        this.normal_meter = normal_meter;
    }
}
