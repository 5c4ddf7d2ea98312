/*
 * Holds one sign-up as six text fields: nickname, mobile, company, position, cost and creation
 * time, each with a plain getter and setter.
 */
package com.evterix.epark.bean;

/**
 * 活动报名记录: one sign-up of a party as the organiser's apply list shows it.
 */
public class PartyApplyListDto {
    private String nickName;
    private String mobile;
    private String company;
    private String position;
    /**
     * Cost is kept as text, so it is shown as given and not summed or checked here.
     */
    private String cost;
    /**
     * Creation time is a String too, so any ordering by it would compare text rather than dates.
     */
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
