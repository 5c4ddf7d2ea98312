/*
 * Holds one person's attendance detail for a day: name, department, mobile number, date, the early
 * and late clock times, a day type with its display name, and work times. All fields are strings
 * stored and returned as given, so their formats come from whoever fills the object.
 */
package com.evterix.epark.bean;

public class DailyInfoDto {
	private String userName;
	private String departmentName;
	private String mobile;
	private String date;
	private String earlyTime;
	private String lateTime;
	/**
	 * dayType and dayTypeName are independent fields, and setting one never updates the other.
	 * Both must be filled to keep the code and its label in step.
	 */
	private String dayType;
	private String dayTypeName;
	private String workTimes;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setEarlyTime(String earlyTime) {
		this.earlyTime = earlyTime;
	}

	public String getEarlyTime() {
		return earlyTime;
	}

	public void setLateTime(String lateTime) {
		this.lateTime = lateTime;
	}

	public String getLateTime() {
		return lateTime;
	}

	public void setDayType(String dayType) {
		this.dayType = dayType;
	}

	public String getDayType() {
		return dayType;
	}

	public void setDayTypeName(String dayTypeName) {
		this.dayTypeName = dayTypeName;
	}

	public String getDayTypeName() {
		return dayTypeName;
	}

	public void setWorkTimes(String workTimes) {
		this.workTimes = workTimes;
	}

	public String getWorkTimes() {
		return workTimes;
	}
	

}
