/*
 * Holds account figures, a balance, a company balance and a company coin value, all as Strings,
 * plus a hasPayPassword flag.
 */
package com.evterix.epark.bean;

public class UserAccountInfoDto {
    /**
     * Amounts stay text, so an unset one is null and callers must parse before adding or
     * comparing.
     */
    private String balance;
    private String companyBalance;
    private String companyCoin;
    /**
     * Defaults to false when never set.
     */
    private boolean hasPayPassword;

    public boolean getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(boolean hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setCompanyBalance(String companyBalance) {
        this.companyBalance = companyBalance;
    }

    public String getCompanyBalance() {
        return companyBalance;
    }

    public void setCompanyCoin(String companyCoin) {
        this.companyCoin = companyCoin;
    }

    public String getCompanyCoin() {
        return companyCoin;
    }

}
