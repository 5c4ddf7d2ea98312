/*
 * Holds one room's energy account as text: its balance and this month's and last month's use and
 * cost. Because it is Serializable and has only String fields, a whole instance can be written
 * through Java serialization.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

public class EnergyListDto implements Serializable {
    private String roomId;
    private String roomName;
    private String type;
    /**
     * balance, balanceStatus and balanceStatusStr are three independent strings. The class does
     * not derive the status from the balance, so all three must be filled together to stay
     * consistent.
     */
    private String balance;
    private String balanceStatus;
    private String balanceStatusStr;
    /**
     * currentAmount is a separate field from currentMonthAmountStr, and neither is computed from
     * the other.
     */
    private String currentAmount;
    private String currentMonthAmountStr;
    /**
     * Each month has an amount string and a money string, set one by one. Nothing here checks that
     * money matches amount or that last month's values were filled, so unset ones read as null.
     */
    private String currentMonthMoneyStr;
    private String lastMonthAmountStr;
    private String lastMonthMoneyStr;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(String balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public String getBalanceStatusStr() {
        return balanceStatusStr;
    }

    public void setBalanceStatusStr(String balanceStatusStr) {
        this.balanceStatusStr = balanceStatusStr;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getCurrentMonthAmountStr() {
        return currentMonthAmountStr;
    }

    public void setCurrentMonthAmountStr(String currentMonthAmountStr) {
        this.currentMonthAmountStr = currentMonthAmountStr;
    }

    public String getCurrentMonthMoneyStr() {
        return currentMonthMoneyStr;
    }

    public void setCurrentMonthMoneyStr(String currentMonthMoneyStr) {
        this.currentMonthMoneyStr = currentMonthMoneyStr;
    }

    public String getLastMonthAmountStr() {
        return lastMonthAmountStr;
    }

    public void setLastMonthAmountStr(String lastMonthAmountStr) {
        this.lastMonthAmountStr = lastMonthAmountStr;
    }

    public String getLastMonthMoneyStr() {
        return lastMonthMoneyStr;
    }

    public void setLastMonthMoneyStr(String lastMonthMoneyStr) {
        this.lastMonthMoneyStr = lastMonthMoneyStr;
    }
}
