package com.evterix.epark.framwork.event;

//活动状态变更事件

public class PartyEvent {
    /**
     * The row of the list that opened the detail screen, and the activity's new status.
     */
    private int position;
    private String status;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
