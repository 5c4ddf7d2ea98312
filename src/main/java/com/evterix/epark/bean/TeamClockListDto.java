/*
 * Describes one person's attendance row: user id, name and photo, a relation status, company and
 * department names, the duty date and type, and several time strings. Every value is a String
 * stored exactly as passed in, with a getter and setter per field and no logic tying fields
 * together.
 */
package com.evterix.epark.bean;

public class TeamClockListDto {
    private String userId;
    private String userName;
    private String staffPhoto;
    private String relationStatus;
    private String dutyType;
    /**
     * inTime and outTime are kept apart from earlyTime and lastTime; nothing here derives one pair
     * from the other, so each must be set by the caller.
     */
    private String inTime;
    private String outTime;
    private String earlyTime;
    private String lastTime;
    /**
     * earlyTimeFull and lastTimeFull sit beside earlyTime and lastTime as separate strings; this
     * class never fills one from the other, so both forms need setting if both are read.
     */
    private String earlyTimeFull;
    private String lastTimeFull;
    private String companyName;
    private String depName;
    /**
     * dutyDate is text with no parsing here, so sorting or grouping rows by date needs the caller
     * to parse it.
     */
    private String dutyDate;

    public void setDutyDate(String dutyDate) {
        this.dutyDate = dutyDate;
    }

    public String getDutyDate() {
        return dutyDate;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDepName() {
        return depName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setStaffPhoto(String staffPhoto) {
        this.staffPhoto = staffPhoto;
    }

    public String getStaffPhoto() {
        return staffPhoto;
    }

    public void setRelationStatus(String relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getRelationStatus() {
        return relationStatus;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setEarlyTime(String earlyTime) {
        this.earlyTime = earlyTime;
    }

    public String getEarlyTime() {
        return earlyTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setEarlyTimeFull(String earlyTimeFull) {
        this.earlyTimeFull = earlyTimeFull;
    }

    public String getEarlyTimeFull() {
        return earlyTimeFull;
    }

    public void setLastTimeFull(String lastTimeFull) {
        this.lastTimeFull = lastTimeFull;
    }

    public String getLastTimeFull() {
        return lastTimeFull;
    }

}
