/*
 * Exposes one order id through a getter; there is no setter.
 */
package com.evterix.epark.bean;

/**
 * 扫码支付生成的商户订单
 */
public class ScanPayDto {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
