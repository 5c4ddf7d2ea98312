/*
 * Every field has a getter and none has a setter, so instances are read-only to other code.
 */
package com.evterix.epark.bean;

/**
 * A waiting item of the home page and the schedule list (all values as the server sends them, text).
 */
public class HomeWaitDto {
    private String id;
    private String type;
    private String title;
    private String scheduleName;
    /**
     * date, startTime and endTime are kept apart as strings and are never combined or parsed here.
     */
    private String date;
    private String startTime;
    private String endTime;
    /**
     * remindWay and status are text here, while HomeScheduleBean holds them as ints, so code
     * moving values between the two must convert them.
     */
    private String remindWay;
    private String status;
    private String star;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemindWay() {
        return remindWay;
    }

    public String getStatus() {
        return status;
    }

    public String getStar() {
        return star;
    }
}
