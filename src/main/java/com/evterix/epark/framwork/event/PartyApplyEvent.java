/*
 * Holds a boolean apply flag for an event application, false by default.
 */
package com.evterix.epark.framwork.event;

//活动申请事件

public class PartyApplyEvent {
    private boolean apply;

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }
}
