/*
 * Every field is a String with a getter and no setter, so code outside can read the booking
 * summary but cannot change it. Because it is Serializable, an instance can be written whole.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * 移动会员下单信息(价格、时段、空间、余额)
 */
public class MemberBookInfoDto implements Serializable {
    private String spaceId;
    private String spaceShortName;
    private String location;
    private String startTimeStr;
    private String endTimeStr;
    private String rateNum;
    private String priceStr;
    /**
     * priceStr, disPrice, amount, payAmount and balance are separate text values, and the class
     * computes none of them from another. A screen that shows a total must parse them itself and
     * handle null.
     */
    private String disPrice;
    private String limitInfo;
    private String amount;
    private String payAmount;
    private String balance;

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceShortName() {
        return spaceShortName;
    }

    public String getLocation() {
        return location;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getRateNum() {
        return rateNum;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getBalance() {
        return balance;
    }
}
