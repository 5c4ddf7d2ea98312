/*
 * Describes one listed place: an id, two image URLs, full and short names, a location with
 * latitude and longitude, a seat count, a price with its unit, a card price, limit info, a button
 * type and a flag for whether to show money. All fields have plain getters and setters, and the
 * class is Serializable, so an item can be passed along as a whole object.
 */
package com.evterix.epark.bean;

import java.io.Serializable;

public class SitListDto implements Serializable {
    private String id;
    private String imageUrl;
    /**
     * This is a second image field next to imageUrl; nothing here picks between them.
     */
    private String moveSeatImg;
    private String fullName;
    private String shortName;
    private String location;
    private String moveSeatNum;
    /**
     * Price and its unit are separate Strings; a caller combines them for display, and neither is
     * parsed here.
     */
    private String moveSeatPrice;
    private String moveSeatPriceUnit;
    private String spaceCardPrice;
    private String limitInfo;
    /**
     * buttonType is text, so any choice of button depends on comparing its value.
     */
    private String buttonType;
    private boolean showMoney;
    /**
     * Coordinates are primitive doubles, so an unset location reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMoveSeatImg() {
        return moveSeatImg;
    }

    public void setMoveSeatImg(String moveSeatImg) {
        this.moveSeatImg = moveSeatImg;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMoveSeatNum() {
        return moveSeatNum;
    }

    public void setMoveSeatNum(String moveSeatNum) {
        this.moveSeatNum = moveSeatNum;
    }

    public String getMoveSeatPrice() {
        return moveSeatPrice;
    }

    public void setMoveSeatPrice(String moveSeatPrice) {
        this.moveSeatPrice = moveSeatPrice;
    }

    public String getMoveSeatPriceUnit() {
        return moveSeatPriceUnit;
    }

    public void setMoveSeatPriceUnit(String moveSeatPriceUnit) {
        this.moveSeatPriceUnit = moveSeatPriceUnit;
    }

    public String getSpaceCardPrice() {
        return spaceCardPrice;
    }

    public void setSpaceCardPrice(String spaceCardPrice) {
        this.spaceCardPrice = spaceCardPrice;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public boolean isShowMoney() {
        return showMoney;
    }

    public void setShowMoney(boolean showMoney) {
        this.showMoney = showMoney;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * getShowMoney and isShowMoney return the same field, so either accessor sees a change made
     * through setShowMoney.
     */
    public boolean getShowMoney() {
        return showMoney;
    }
}
