/*
 * Holds an entry time, an exit time and a charged amount, and getFormattedText turns them into one
 * display line.
 */
package com.evterix.epark.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EntryExitRecordDto {
	private String entryTime;
	private String exitTime;
	private double amount;

	public String getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(String entryTime) {
		this.entryTime = entryTime;
	}

	public String getExitTime() {
		return exitTime;
	}

	public void setExitTime(String exitTime) {
		this.exitTime = exitTime;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * Parses both times with the yyyy-MM-dd HH:mm:ss pattern. It then prints the entry day as
	 * yyyy年MM月dd日, the entry and exit times of day, and the amount to two decimals, so an amount
	 * of 5 shows as ¥5.00. The exit day is not printed. New formatters are created on each call,
	 * so no SimpleDateFormat instance is shared between callers.
	 */
	public String getFormattedText() {
		SimpleDateFormat sourceDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat destDayFormat = new SimpleDateFormat("yyyy年MM月dd日",
			Locale.getDefault());
		SimpleDateFormat destTimeFormat = new SimpleDateFormat("HH:mm:ss",
			Locale.getDefault());
		try {
			Date entryTimeDate = sourceDateFormat.parse(entryTime);
			Date exitTimeDate = sourceDateFormat.parse(exitTime);
			return String.format("%s %s ~ %s，¥%.2f",
				destDayFormat.format(entryTimeDate),
				destTimeFormat.format(entryTimeDate),
				destTimeFormat.format(exitTimeDate), amount);
		} catch (Exception ex) {
			// Any parse failure, including a null time, falls back to the raw time strings with
			// the same two-decimal amount.
			return String.format("%s ~ %s，¥%.2f", entryTime, exitTime, amount);
		}
	}
}
