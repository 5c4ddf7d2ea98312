/*
 * Carries one energy recharge record as text fields with plain getters and setters. money,
 * createTime and the status values are never parsed or checked here.
 */
package com.evterix.epark.bean;

public class EnergyCZListDto {
    private String id;
    private String createTime;
    /**
     * Text, so a caller that sums or compares amounts must parse it and decide how to handle null
     * or non-numeric values.
     */
    private String money;
    private String payTypeStr;
    private String roomName;
    /**
     * status and statusStr are independent fields; updating one does not update the other.
     */
    private String status;
    private String statusStr;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
