/*
 * Holds one membership order row (its card, space, time span and usage text) plus a selected flag.
 * Every value is a String with a getter and a setter, and the class parses or checks none of them.
 */
package com.evterix.epark.bean;

public class MemberOrderListDto {
    private String orderId;
    private String cardId;
    private String spaceId;
    /**
     * orderStatus, cardStatus and cardType are independent strings. The class does not tie a
     * card's status to the order's, so each must be set on its own.
     */
    private String orderStatus;
    private String type;
    private String cardType;
    private String cardStatus;
    private String cardNum;
    private String spaceName;
    /**
     * spaceName and spaceShortName are separate fields, and neither is cut from the other.
     */
    private String spaceShortName;
    private String location;
    /**
     * startTimeStr and endTimeStr are text and are never compared, so nothing here keeps the end
     * after the start.
     */
    private String startTimeStr;
    private String endTimeStr;
    private String rateStr;
    /**
     * leftNum is text, not a count, so code that decrements or compares it must parse it and
     * handle null.
     */
    private String leftNum;
    private String limitInfo;
    /**
     * moveSeatImg is stored as given, with no check that it is a link.
     */
    private String moveSeatImg;
    /**
     * Public, so code can write it directly as well as through setSelected. Both routes change the
     * same field, which starts false.
     */
    public boolean selected;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceShortName() {
        return spaceShortName;
    }

    public void setSpaceShortName(String spaceShortName) {
        this.spaceShortName = spaceShortName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getRateStr() {
        return rateStr;
    }

    public void setRateStr(String rateStr) {
        this.rateStr = rateStr;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    public String getMoveSeatImg() {
        return moveSeatImg;
    }

    public void setMoveSeatImg(String moveSeatImg) {
        this.moveSeatImg = moveSeatImg;
    }

    /**
     * Reads the public field, so a direct write to selected shows here too.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
