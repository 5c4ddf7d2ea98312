/*
 * Holds a title, an int remindWay and a remindStatus flag, exposed through getters and setters.
 */
package com.evterix.epark.bean;

public class SchedulePopBean {
    private String title;
    private int remindWay;
    /**
     * Explicitly false, which matches Java's default for a boolean field; remindWay likewise
     * starts at 0 until set.
     */
    private boolean remindStatus=false;
    public boolean isRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(boolean remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getRemindWay() {
        return remindWay;
    }
    public void setRemindWay(int remindWay) {
        this.remindWay = remindWay;
    }
}
