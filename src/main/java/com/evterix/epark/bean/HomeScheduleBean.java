/*
 * Only remindWay and status can be changed from outside; id, type, scheduleName and startTime have
 * getters alone.
 */
package com.evterix.epark.bean;

/**
 * One schedule entry of a day (ScheduleActivity's list).
 */
public class HomeScheduleBean {
    private int id;
    /**
     * type is a String here, so it is compared as text, while HomePopDto holds its type as an int.
     */
    private String type;
    private String scheduleName;
    private String startTime;
    private int remindWay;
    private int status;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getRemindWay() {
        return remindWay;
    }

    public void setRemindWay(int remindWay) {
        this.remindWay = remindWay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
