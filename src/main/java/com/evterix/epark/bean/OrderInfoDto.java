package com.evterix.epark.bean;

/**
 * 待支付订单信息: 应付金额与剩余支付秒数
 */
public class OrderInfoDto {
    private String payAmount;
    private String payRemainSec;

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayRemainSec() {
        return payRemainSec;
    }
}
