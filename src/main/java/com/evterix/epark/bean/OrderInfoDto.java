/*
 * Has getters only, so the amount, the remaining seconds and the payer stay as they were filled
 * in; the seconds value is a String and needs parsing before any countdown.
 */
package com.evterix.epark.bean;

/**
 * 待支付订单信息: 应付金额、剩余支付秒数与付款人账户
 */
public class OrderInfoDto {
    private String payAmount;
    private String payRemainSec;
    private UserDto userInfo;

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayRemainSec() {
        return payRemainSec;
    }

    public UserDto getUserInfo() {
        return userInfo;
    }
}
