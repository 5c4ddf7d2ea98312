/*
 * Four lists of date strings for one month's attendance calendar, each with a getter and setter.
 * Nothing here keeps the lists apart, so a day may appear in more than one.
 */
package com.evterix.epark.bean;

import java.util.List;

/**
 * 月考勤日期（yyyy-MM-dd）：异常、打卡、节假日、调休
 */
public class DailyTimeDto {
    /**
     * Null when unset. Matching a day means comparing whole strings, so a lookup must use exactly
     * the same date format.
     */
    private List<String> abnormal;
    private List<String> punch;
    private List<String> holiday;
    private List<String> workRestDay;

    public List<String> getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(List<String> abnormal) {
        this.abnormal = abnormal;
    }

    public List<String> getPunch() {
        return punch;
    }

    public void setPunch(List<String> punch) {
        this.punch = punch;
    }

    public List<String> getHoliday() {
        return holiday;
    }

    public void setHoliday(List<String> holiday) {
        this.holiday = holiday;
    }

    public List<String> getWorkRestDay() {
        return workRestDay;
    }

    public void setWorkRestDay(List<String> workRestDay) {
        this.workRestDay = workRestDay;
    }
}
