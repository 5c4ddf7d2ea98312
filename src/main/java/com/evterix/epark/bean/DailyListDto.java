/*
 * Describes one day row in an attendance list: the date, the weekday, the earliest and latest
 * times, a holiday flag with its text, and flags that mark the early or latest time as abnormal.
 */
package com.evterix.epark.bean;

public class DailyListDto {
	private String date;
	private String week;
	private String early;
	private String latest;
	/**
	 * The three boolean fields default to false, so a row counts as a workday with normal times
	 * until they are set. Their getters use the get prefix rather than is.
	 */
	private boolean holiday;
	private boolean early_abnormal;
	private boolean latest_abnormal;
	private String holidayString;
	
	
	public void setDate(String date) {
		this.date = date;
	}
	public String getDate() {
		return date;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public String getWeek() {
		return week;
	}
	public void setEarly(String early) {
		this.early = early;
	}
	public String getEarly() {
		return early;
	}
	public void setLatest(String latest) {
		this.latest = latest;
	}
	public String getLatest() {
		return latest;
	}
	public void setHoliday(boolean holiday) {
		this.holiday = holiday;
	}
	public boolean getHoliday() {
		return this.holiday;
	}
	public void setEarly_abnormal(boolean early_abnormal) {
		this.early_abnormal = early_abnormal;
	}
	public boolean getEarly_abnormal() {
		return this.early_abnormal;
	}
	public void setLatest_abnormal(boolean latest_abnormal) {
		this.latest_abnormal = latest_abnormal;
	}
	public boolean getLatest_abnormal() {
		return latest_abnormal;
	}
	public void setHolidayString(String holidayString) {
		this.holidayString = holidayString;
	}
	public String getHolidayString() {
		return holidayString;
	}
	
}
