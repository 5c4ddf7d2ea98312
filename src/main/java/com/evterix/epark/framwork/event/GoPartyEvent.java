package com.evterix.epark.framwork.event;

//去活动列表事件

public class GoPartyEvent {
    /**
     * "1" opens the party list tab; any other value goes back to the home tab.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
