/*
 * Holds a company's coin figures (coins given, coins used and the balance) as strings that the
 * accessors store and return unchanged, so any parsing to numbers is left to callers.
 */
package com.evterix.epark.bean;

public class CompanyAccount {
	private String giveCion;
	private String useCoin;
	private String balance;

	public void setGiveCion(String giveCion) {
		this.giveCion = giveCion;
	}

	public String getGiveCion() {
		return giveCion;
	}

	public void setUseCoin(String useCoin) {
		this.useCoin = useCoin;
	}

	public String getUseCoin() {
		return useCoin;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBalance() {
		return balance;
	}
}
