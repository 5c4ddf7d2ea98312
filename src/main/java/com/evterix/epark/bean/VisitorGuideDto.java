/*
 * A read-only record of one visit, apart from remark, the only field with a setter, so a changed
 * remark can be written back into a list item in place.
 */
package com.evterix.epark.bean;

/**
 * 一位访客的一条邀访记录: id 为记录 id, inviteId 为邀访单 id; status 1 待来访, 0 进行中, -1 已过期
 */
public class VisitorGuideDto {
    /**
     * The two ids differ in type: id is a string and inviteId an int, so they cannot be compared
     * without a conversion.
     */
    private String id;
    private int inviteId;
    private String inviteType;
    private String visitorName;
    private String visitorSurname;
    private String visitorMobile;
    private String reasons;
    private String startTime;
    private String endTime;
    /**
     * An unset status stays 0, the same value as 进行中, so a missing status reads as in progress.
     */
    private int status;
    private String inviteTimes;
    private String visitorUrl;
    private String remark;

    public String getId() {
        return id;
    }

    public int getInviteId() {
        return inviteId;
    }

    public String getInviteType() {
        return inviteType;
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

    public String getReasons() {
        return reasons;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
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
