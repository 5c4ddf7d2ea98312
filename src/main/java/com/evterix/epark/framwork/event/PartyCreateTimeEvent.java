/*
 * Pairs an int startType with an application start time string; each is set on its own, so one may
 * still be 0 or null.
 */
package com.evterix.epark.framwork.event;

/*
 * 活动创建事件
 * */

public class PartyCreateTimeEvent {
    private int startType;
    private String partyApplyStartTime;

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getPartyApplyStartTime() {
        return partyApplyStartTime;
    }

    public void setPartyApplyStartTime(String partyApplyStartTime) {
        this.partyApplyStartTime = partyApplyStartTime;
    }
}
