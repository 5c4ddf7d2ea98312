/*
 * Serializable holder for five catOne values: card number, IMSI, node id, operator and RSSI.
 * Setters fill the values and getters read them back. isHasData reports whether all the string
 * values are present.
 */
package com.ttlock.bl.sdk.meter.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private String catOneCardNumber;
    private String catOneImsi;
    private String catOneNodeId;
    private String catOneOperator;
    /**
     * This field is a primitive, so it reads 0 until set, and an unset value cannot be told apart
     * from a real 0.
     */
    private int catOneRssi;

    /**
     * 卡号
     */
    public String getCatOneCardNumber() {
        return catOneCardNumber;
    }

    public String getCatOneImsi() {
        return catOneImsi;
    }

    public String getCatOneNodeId() {
        return catOneNodeId;
    }

    /**
     * 运营商
     */
    public String getCatOneOperator() {
        return catOneOperator;
    }

    public int getCatOneRssi() {
        return catOneRssi;
    }

    /**
     * Returns true only when all four string fields are non-null and non-empty. catOneRssi is not
     * checked.
     */
    public boolean isHasData() {
        if (TextUtils.isEmpty(catOneOperator) || TextUtils.isEmpty(catOneNodeId)
                || TextUtils.isEmpty(catOneImsi) || TextUtils.isEmpty(catOneCardNumber)) {
            return false;
        }
        return true;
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
        // A null field prints as 'null', which looks the same as the text "null".
        return "DeviceInfo{" +
                "catOneCardNumber='" + catOneCardNumber + '\'' +
                ", catOneImsi='" + catOneImsi + '\'' +
                ", catOneNodeId='" + catOneNodeId + '\'' +
                ", catOneOperator='" + catOneOperator + '\'' +
                ", catOneRssi=" + catOneRssi +
                '}';
    }
}
