/*
 * Serializable record of a meter's cat.one module details: card number, IMSI, node ID, operator
 * and signal strength. Setters store values as given. isHasData reports whether all four string
 * fields are filled in.
 */
package com.ttlock.bl.sdk.watermeter.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private String catOneCardNumber; /*cat.one卡号*/
    private String catOneImsi; /*cat.one模块国际移动用户识别码*/
    private String catOneNodeId; /*cat.one模块ID*/
    private String catOneOperator; /*cat.one运营商*/
    /**
     * Stays 0 when it is never set, and isHasData does not tell that apart from a real reading of
     * 0.
     */
    private int catOneRssi; /*信号强度*/

    public String getCatOneCardNumber() {
        return catOneCardNumber;
    }

    public String getCatOneImsi() {
        return catOneImsi;
    }

    public String getCatOneNodeId() {
        return catOneNodeId;
    }

    public String getCatOneOperator() {
        return catOneOperator;
    }

    public int getCatOneRssi() {
        return catOneRssi;
    }

    /**
     * TextUtils.isEmpty is true for null or an empty string, so one missing string makes this
     * false. catOneRssi is not checked, so with all four strings set and rssi 0 this still returns
     * true.
     */
    public boolean isHasData() {
        return !TextUtils.isEmpty(catOneOperator) &&
                !TextUtils.isEmpty(catOneNodeId) &&
                !TextUtils.isEmpty(catOneImsi) &&
                !TextUtils.isEmpty(catOneCardNumber);
    }

    public void setCatOneCardNumber(String catOneCardNumber) {
        this.catOneCardNumber = catOneCardNumber;
    }

    public void setCatOneImsi(String catOneImsi) {
        this.catOneImsi = catOneImsi;
    }

    public void setCatOneNodeId(String catOneNodeId) {
        this.catOneNodeId = catOneNodeId;
    }

    public void setCatOneOperator(String catOneOperator) {
        this.catOneOperator = catOneOperator;
    }

    public void setCatOneRssi(int catOneRssi) {
        this.catOneRssi = catOneRssi;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                ", catOneCardNumber='" + catOneCardNumber + '\'' +
                ", catOneImsi='" + catOneImsi + '\'' +
                ", catOneNodeId='" + catOneNodeId + '\'' +
                ", catOneOperator='" + catOneOperator + '\'' +
                ", catOneRssi=" + catOneRssi +
                '}';
    }
}
