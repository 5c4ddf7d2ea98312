/*
 * Holds one booking row: id, an image, short and full names, location, order time text and status,
 * each a String with a plain getter and setter.
 */
package com.evterix.epark.bean;

public class SitBookDto {
    private String id;
    private String moveSeatImg;
    /**
     * Both names are kept, so a view can choose the short one or the full one.
     */
    private String shortName;
    private String fullName;
    private String location;
    /**
     * Order time is a String, not a date type, so it is kept and shown exactly as given.
     */
    private String orderTimeStr;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoveSeatImg() {
        return moveSeatImg;
    }

    public void setMoveSeatImg(String moveSeatImg) {
        this.moveSeatImg = moveSeatImg;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrderTimeStr() {
        return orderTimeStr;
    }

    public void setOrderTimeStr(String orderTimeStr) {
        this.orderTimeStr = orderTimeStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
