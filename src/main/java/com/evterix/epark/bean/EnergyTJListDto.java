/*
 * Holds one month of energy figures: the usage amount and cost, both as strings, plus the month
 * label. Plain accessors store and return them unchanged.
 */
package com.evterix.epark.bean;

public class EnergyTJListDto {
	private String useAmountStr;
	private String useMoneyStr;
	private String month;
	
	public String getUseAmountStr() {
		return useAmountStr;
	}
	public void setUseAmountStr(String useAmountStr) {
		this.useAmountStr = useAmountStr;
	}
	public String getUseMoneyStr() {
		return useMoneyStr;
	}
	public void setUseMoneyStr(String useMoneyStr) {
		this.useMoneyStr = useMoneyStr;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	
}
