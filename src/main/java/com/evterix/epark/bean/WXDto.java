/*
 * A read-only carrier of seven WeChat payment fields; with no setters, only parsing that fills
 * fields directly can set them, and each value stays the string it arrived as, timeStamp included.
 */
package com.evterix.epark.bean;

/**
 * 微信支付下单参数: what the server returns for a WeChat payment, handed to WxPayUtil.startWXPay.
 */
public class WXDto {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String packageValue;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageValue() {
        return packageValue;
    }
}
