/*
 * Holds print and coin figures for a company summary. These are the page, mono and colour counts
 * for A4 and A3 paper, an amount, and month totals for printing, consumption, giving and paying.
 * All values are strings that are stored and returned unchanged.
 */
package com.evterix.epark.bean;

public class CompanyTopDto {
	private String a4PageCount;
	private String a4MonoCount;
	private String a4ColorCount;
	private String a3PageCount;
	private String a3MonoCount;
	private String a3ColorCount;

	/**
	 * The amount and the four month fields form a separate summary group below the paper-size
	 * counts. None of them is derived from the others, so no total is compared with its parts.
	 */
	private String amount;
	private String monthPrintCount;
	private String monthConsumeCount;
	private String monthGiveCount;
	private String monthPayCount;

	public void setA4PageCount(String a4PageCount) {
		this.a4PageCount = a4PageCount;
	}

	public String getA4PageCount() {
		return a4PageCount;
	}

	public void setA4MonoCount(String a4MonoCount) {
		this.a4MonoCount = a4MonoCount;
	}

	public String getA4MonoCount() {
		return a4MonoCount;
	}

	public void setA4ColorCount(String a4ColorCount) {
		this.a4ColorCount = a4ColorCount;
	}

	public String getA4ColorCount() {
		return a4ColorCount;
	}

	public void setA3MonoCount(String a3MonoCount) {
		this.a3MonoCount = a3MonoCount;
	}

	public String getA3MonoCount() {
		return a3MonoCount;
	}

	public void setA3ColorCount(String a3ColorCount) {
		this.a3ColorCount = a3ColorCount;
	}

	public String getA3ColorCount() {
		return a3ColorCount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * This method assigns monthPrintCount. It is the only code in the class that writes that
	 * field, and getMonthPrintCount reads the value back.
	 */
	public void monthPrintCount(String monthPrintCount) {
		this.monthPrintCount = monthPrintCount;
	}

	public String getMonthPrintCount() {
		return monthPrintCount;
	}

	public void setMonthConsumeCount(String monthConsumeCount) {
		this.monthConsumeCount = monthConsumeCount;
	}

	public String getMonthConsumeCount() {
		return monthConsumeCount;
	}

	public void setMonthGiveCount(String monthGiveCount) {
		this.monthGiveCount = monthGiveCount;
	}

	public String getMonthGiveCount() {
		return monthGiveCount;
	}

	public void setMonthPayCount(String monthPayCount) {
		this.monthPayCount = monthPayCount;
	}

	public String getMonthPayCount() {
		return monthPayCount;
	}

	public void setA3PageCount(String a3PageCount) {
		this.a3PageCount = a3PageCount;
	}

	public String getA3PageCount() {
		return a3PageCount;
	}

}
