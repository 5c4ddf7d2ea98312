/*
 * Holds one row of an order list. The id and the display fields (room name, meeting type, floor,
 * date, hours, total, address and image) are read-only, while status, the evaluation flag and the
 * two lottery fields have setters, so a row can be updated in place.
 */
package com.evterix.epark.bean;

/**
 * 会议室订单列表项
 */
public class OrderListDto {
    private int id;
    private String status;
    private String evaluateFlag;
    /**
     * A boxed Boolean, unlike a primitive flag, so it is null when no value was set; unboxing it
     * straight into a boolean would then throw.
     */
    private Boolean evalLottery;
    /**
     * Kept beside evalLottery; nothing here ties the two together.
     */
    private String evalLotteryId;
    private String roomName;
    private String meetingType;
    private String floor;
    private String meetingDateStr;
    private String allHours;
    private String totalAmount;
    private String address;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEvaluateFlag() {
        return evaluateFlag;
    }

    public void setEvaluateFlag(String evaluateFlag) {
        this.evaluateFlag = evaluateFlag;
    }

    public Boolean getEvalLottery() {
        return evalLottery;
    }

    public void setEvalLottery(Boolean evalLottery) {
        this.evalLottery = evalLottery;
    }

    public String getEvalLotteryId() {
        return evalLotteryId;
    }

    public void setEvalLotteryId(String evalLotteryId) {
        this.evalLotteryId = evalLotteryId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public String getFloor() {
        return floor;
    }

    public String getMeetingDateStr() {
        return meetingDateStr;
    }

    public String getAllHours() {
        return allHours;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
