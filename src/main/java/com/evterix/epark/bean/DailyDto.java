/*
 * Holds attendance summary counts for a period: days attended, days missed, late arrivals and
 * early departures. The counts are strings with plain accessors that start null until set, and no
 * count is computed or checked here.
 */
package com.evterix.epark.bean;

public class DailyDto {
	private String attendanceDay;
	private String noAttendanceDay;
	private String lateCount;
	private String leaveEarlyCount;


	public void setAttendanceDay(String attendanceDay) {
		this.attendanceDay = attendanceDay;
	}

	public String getAttendanceDay() {
		return attendanceDay;
	}

	public void setNoAttendanceDay(String noAttendanceDay) {
		this.noAttendanceDay = noAttendanceDay;
	}

	public String getNoAttendanceDay() {
		return noAttendanceDay;
	}

	public void setLateCount(String lateCount) {
		this.lateCount = lateCount;
	}

	public String getLateCount() {
		return lateCount;
	}

	public void setLeaveEarlyCount(String leaveEarlyCount) {
		this.leaveEarlyCount = leaveEarlyCount;
	}

	public String getLeaveEarlyCount() {
		return leaveEarlyCount;
	}
}
