/*
 * Stand-in for the lock/meter SDK's entity.CyclicConfig (no registry serves it): a daily period,
 * minutes of the day from 0 to 1439, on the days of a week-day bit mask.
 */
package com.ttlock.bl.sdk.entity;

public class CyclicConfig {
    public int weekDay;
    public int startTime;
    public int endTime;

    public CyclicConfig() {
    }

    public CyclicConfig(int weekDay, int startTime, int endTime) {
        this.weekDay = weekDay;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
