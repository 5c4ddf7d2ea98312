/*
 * Mutable record of one car application: its id, order id, creation time, total amount and status
 * name, plus a detail list of EPCarParkListDto rows.
 */
package com.evterix.epark.bean;

import java.util.List;

public class EPCarApplyListDto {
    private String id;
    private String orderId;
    private String createTime;
    /**
     * The total is stored as given text and is not summed from the detail rows here.
     */
    private String totalAmount;
    private String statusName;
    /**
     * Null when unset. The getter returns this list itself, not a copy.
     */
    private List<EPCarParkListDto> detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<EPCarParkListDto> getDetail() {
        return detail;
    }

    public void setDetail(List<EPCarParkListDto> detail) {
        this.detail = detail;
    }
}
