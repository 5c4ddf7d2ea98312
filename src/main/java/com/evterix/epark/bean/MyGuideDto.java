/*
 * Gson fills the record from JSON: the three annotated fields are read under their given keys, and
 * the other string fields under their own names. Every field has a getter, and only remark can be
 * changed afterwards through its setter.
 */
package com.evterix.epark.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一条邀访记录(旧版列表): 事由编码 0 会议洽谈, 1 商务活动, 2 面试, 其他; 会见状态 0 待会见, 其余已会见。
 * 新版列表读的是事由文字、来访状态和访客记录 id, 所以这三项取自 reasonCode、meetStatus 和 inviteId(邀访单 id)。
 */
public class MyGuideDto implements Serializable {
    /**
     * If the JSON lacks an annotated key, the int field keeps its default of 0.
     */
    @SerializedName("inviteId")
    private int id;
    @SerializedName("reasonCode")
    private int reasons;
    /**
     * A missing meetStatus key leaves this at 0, which the coding above reads as waiting to meet;
     * any non-zero value counts as met.
     */
    @SerializedName("meetStatus")
    private int status;
    private String visitorName;
    private String visitorSurname;
    private String visitorMobile;
    private String startTime;
    private String endTime;
    private String inviteTimes;
    private String visitorUrl;
    private String remark;

    public int getId() {
        return id;
    }

    public int getReasons() {
        return reasons;
    }

    public int getStatus() {
        return status;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorSurname() {
        return visitorSurname;
    }

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInviteTimes() {
        return inviteTimes;
    }

    public String getVisitorUrl() {
        return visitorUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
