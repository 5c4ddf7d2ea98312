/*
 * Holds one energy bill line (its time, money and type) as three text fields that the class stores
 * without parsing; unset fields read as null.
 */
package com.evterix.epark.bean;

public class EnergyRecoardListDto {
    private String billTime;
    private String money;
    private String type;

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
