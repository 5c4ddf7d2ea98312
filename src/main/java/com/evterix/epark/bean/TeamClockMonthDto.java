/*
 * Holds one person's monthly attendance line: user id, name, photo, a realMarks value and absence,
 * late and leave-early counts, all as Strings with getters and setters.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * Standard Java serialization writes all seven String fields, so an instance can be passed
 * wherever a Serializable value is required.
 */
public class TeamClockMonthDto implements Serializable{
    private String userId;
    private String userName;
    private String staffPhoto;
    private String realMarks;
    /**
     * The three counts are text, so an unset one reads as null and must be parsed before any
     * arithmetic.
     */
    private String absenceNum;
    private String lateNum;
    private String leaveEarlyNum;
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

    public void setRealMarks(String realMarks) {
        this.realMarks = realMarks;
    }

    public String getRealMarks() {
        return realMarks;
    }

    public void setLateNum(String lateNum) {
        this.lateNum = lateNum;
    }

    public String getLateNum() {
        return lateNum;
    }

    public void setLeaveEarlyNum(String leaveEarlyNum) {
        this.leaveEarlyNum = leaveEarlyNum;
    }

    public String getLeaveEarlyNum() {
        return leaveEarlyNum;
    }

    public void setAbsenceNum(String absenceNum) {
        this.absenceNum = absenceNum;
    }

    public String getAbsenceNum() {
        return absenceNum;
    }

}
