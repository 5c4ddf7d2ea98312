/*
 * Read-only: an order code and its time, both kept as unparsed text.
 */
package com.evterix.epark.bean;

/**
 * 已开发票包含的一个订单.
 */
public class InvoiceHisDetialsOrderDto {
    private String orderCode;
    private String orderTime;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
