/*
 * Setters exist only for scheduleName, site, remark, startTime, endTime, isAllDay and remindWay.
 * id, type, businessId, orderStatus and invitesUrl can only be read, so an in-place edit never
 * touches them.
 */
package com.evterix.epark.bean;

/**
 * One schedule entry in full, as the detail sheets of ScheduleActivity show and edit it; type 1 an own entry, 2 and 3 two kinds of appointment.
 */
public class HomePopDto {
    /**
     * id and type are ints, so they read 0 when no value was given.
     */
    private int id;
    private int type;
    private String scheduleName;
    private String site;
    private String remark;
    /**
     * startTime and endTime are separate text fields; the class does not check that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * isAllDay and remindWay are ints that the class neither limits nor checks; any int can be
     * set.
     */
    private int isAllDay;
    private int remindWay;
    private String businessId;
    private String orderStatus;
    private String invitesUrl;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(int isAllDay) {
        this.isAllDay = isAllDay;
    }

    public int getRemindWay() {
        return remindWay;
    }

    public void setRemindWay(int remindWay) {
        this.remindWay = remindWay;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getInvitesUrl() {
        return invitesUrl;
    }
}
