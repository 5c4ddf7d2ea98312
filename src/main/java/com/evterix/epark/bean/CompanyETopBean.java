/*
 * Carries the summary totals shown at the top of the coin record list: the given, used, usable and
 * balance counts, all as strings. CompanyEGroupBean can hold one of these through
 * setCompanyETopBean. No value is parsed or checked here, and each field stays null until its
 * setter runs.
 */
package com.evterix.epark.bean;

/**
 * 功能:帮点币流水-顶部总额
 */
public class CompanyETopBean {
    private String giveCount;
    private String useCount;
    private String usableCount;
    private String balance;

    public void setGiveCount(String giveCount) {
        this.giveCount = giveCount;
    }

    public String getGiveCount() {
        return giveCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setUsableCount(String usableCount) {
        this.usableCount = usableCount;
    }

    public String getUsableCount() {
        return usableCount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }
}
