/*
 * Holds one car order row: id, car number, project name, status as both a code and a display name,
 * a time string, the total amount, and a list of booking strings. Every field has a plain getter
 * and setter.
 */
package com.evterix.epark.bean;

import java.util.List;

public class TCCarOrderListDto {
    private String id;
    private String carNumber;
    private String projectName;
    /**
     * status and statusName are stored separately, so changing one leaves the other as it was.
     */
    private String status;
    private String statusName;
    private String timeStr;
    private String totalAmount;
    /**
     * The list is stored as passed in and is null until set, so iterating it while unset would
     * throw.
     */
    private List<String> booking;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<String> getBooking() {
        return booking;
    }

    public void setBooking(List<String> booking) {
        this.booking = booking;
    }
}
