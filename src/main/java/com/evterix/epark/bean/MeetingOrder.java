/*
 * Holds meeting statistics as strings: total and current-month counts, money and points, plus
 * total meeting time. Each pair of accessors reads or overwrites its field directly. No value is
 * computed here, so totals are not derived from the monthly figures, and unset fields stay null.
 */
package com.evterix.epark.bean;

public class MeetingOrder {
    /**
     * Counts are strings, so a text comparison puts "10" before "9"; parse them before comparing
     * or adding.
     */
    private String orderCount;//会议个数
    private String nowMonthCount;//当月会议个数
    private String nowMonthMoney;//当月会议费
    private String nowMonthCion;//当月积分
    private String cionCount;//总积分
    private String moneyCount;//会议总费用
    /**
     * Held as text with no unit given here, so turning it into a duration is left to the caller.
     */
    private String timeCount;//开会总时长

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setNowMonthCount(String nowMonthCount) {
        this.nowMonthCount = nowMonthCount;
    }

    public String getNowMonthCount() {
        return nowMonthCount;
    }

    public void setNowMonthMoney(String nowMonthMoney) {
        this.nowMonthMoney = nowMonthMoney;
    }

    public String getNowMonthMoney() {
        return nowMonthMoney;
    }

    public void setNowMonthCion(String nowMonthCion) {
        this.nowMonthCion = nowMonthCion;
    }

    public String getNowMonthCion() {
        return nowMonthCion;
    }

    public void setCionCount(String cionCount) {
        this.cionCount = cionCount;
    }

    public String getCionCount() {
        return cionCount;
    }

    public void setMoneyCount(String moneyCount) {
        this.moneyCount = moneyCount;
    }

    public String getMoneyCount() {
        return moneyCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public String getTimeCount() {
        return timeCount;
    }
}
