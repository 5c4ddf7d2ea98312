/*
 * Carries one parking payment order as bean fields that are set and read one by one; the class
 * only stores what it is given.
 */
package com.evterix.epark.bean;

public class EPCarPayListModel {
    private String orderId;
    private String spaceId;
    private String spaceName;
    private String carNumber;
    private String orderStart;
    private String orderEnd;
    /**
     * A boxed Double that stays null until setAmount is called. Unboxing it to double while it is
     * null throws NullPointerException, so check it first.
     */
    private Double amount;
    /**
     * status and statusName are set separately and are never kept in step here, so updating only
     * one can leave a statusName that no longer matches status.
     */
    private String status;
    private String statusName;
    /**
     * Stored as given, with no check that it is a well-formed link.
     */
    private String contractUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getOrderStart() {
        return orderStart;
    }

    public void setOrderStart(String orderStart) {
        this.orderStart = orderStart;
    }

    public String getOrderEnd() {
        return orderEnd;
    }

    public void setOrderEnd(String orderEnd) {
        this.orderEnd = orderEnd;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }
}
