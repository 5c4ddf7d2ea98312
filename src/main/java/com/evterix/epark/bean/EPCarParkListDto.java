/*
 * Holds one parking row as plain text fields plus two flags, selected and canSelected, which
 * callers set and read through bean accessors. Nothing in the class computes, parses or checks any
 * value.
 */
package com.evterix.epark.bean;

public class EPCarParkListDto {
    private String id;
    private String spaceName;
    private String carNumber;
    private String userName;
    /**
     * Kept as text, like amount and every other value here, so a caller that compares or sums them
     * must parse them first. Any field left unset reads as null.
     */
    private String paidParking;
    /**
     * orderStart, orderEnd, orderStartTime and orderEndTime are four separate fields. Setting one
     * leaves the others unchanged, so a screen must fill whichever pair it reads.
     */
    private String orderStart;
    private String orderEnd;
    private String orderStartTime;
    private String orderEndTime;
    private String amount;
    /**
     * Both flags start false and the class does not tie them together. selected can be true while
     * canSelected is false unless callers check canSelected before calling setSelected.
     */
    private boolean selected;
    private boolean canSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPaidParking() {
        return paidParking;
    }

    public void setPaidParking(String paidParking) {
        this.paidParking = paidParking;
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

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    /**
     * Returns the same field as isCanSelected, so either name sees a change made through
     * setCanSelected.
     */
    public boolean getCanSelected() {
        return canSelected;
    }
}
