/*
 * Stand-in for the lock/meter SDK's entity.WorkingTimesConfig (no registry serves it): a working
 * period in minutes of the day (end up to 1440) on the given week days (0 or 7 Sunday, 1 Monday...).
 */
package com.ttlock.bl.sdk.entity;

import java.util.List;

public class WorkingTimesConfig {
    private List<Integer> weekDays;
    private int startTime;
    private int endTime;

    public WorkingTimesConfig(List<Integer> weekDays, int startTime, int endTime) {
        this.weekDays = weekDays;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public List<Integer> getWeekDays() {
        return weekDays;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
