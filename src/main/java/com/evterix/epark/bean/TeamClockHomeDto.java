/*
 * Holds five attendance totals for a team, the total staff, absence, late, leave-early and duty
 * counts, each stored as a String with a getter and setter.
 */
package com.evterix.epark.bean;

public class TeamClockHomeDto {
    /**
     * No relation between the totals is enforced, so the other counts need not sum to
     * totalStaffNum; an unset count reads as null, not 0.
     */
    private String totalStaffNum;
    private String absenceNum;
    private String lateNum;
    private String leaveEarlyNum;
    private String dutyNum;

    public void setTotalStaffNum(String totalStaffNum) {
        this.totalStaffNum = totalStaffNum;
    }

    public String getTotalStaffNum() {
        return totalStaffNum;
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

    public void setDutyNum(String dutyNum) {
        this.dutyNum = dutyNum;
    }

    public String getDutyNum() {
        return dutyNum;
    }

}
