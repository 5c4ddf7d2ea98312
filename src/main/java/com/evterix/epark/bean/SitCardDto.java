/*
 * Holds one card record as ten String properties, among them card, company, space and community
 * ids, a month string, counts and info texts. Each has a plain getter and setter and no
 * validation.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * Being Serializable lets the object go through standard Java serialization; since every field is
 * a String, all of its state serializes as is.
 */
public class SitCardDto implements Serializable{
    private String status;
    private String cardId;
    private String monthStr;
    private String companyId;
    private String spaceId;
    /**
     * leftNum and cardNum are Strings, so a missing value is null rather than 0 and callers must
     * parse them before comparing or counting.
     */
    private String leftNum;
    private String limitInfo;
    private String cardNum;
    private String fullInfo;
    /**
     * The field and its accessors are spelled comunityId, so renaming them changes the property
     * name that any name-based mapping sees.
     */
    private String comunityId;

    public String getComunityId() {
        return comunityId;
    }

    public void setComunityId(String comunityId) {
        this.comunityId = comunityId;
    }

    public String getFullInfo() {
        return fullInfo;
    }

    public void setFullInfo(String fullInfo) {
        this.fullInfo = fullInfo;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
