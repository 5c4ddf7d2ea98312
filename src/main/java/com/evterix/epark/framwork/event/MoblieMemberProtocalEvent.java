/*
 * Holds one nullable Boolean agree flag, null until setAgree is called.
 */
package com.evterix.epark.framwork.event;

public class MoblieMemberProtocalEvent {
    Boolean agree;

    public Boolean getAgree() {
        return agree;
    }

    public void setAgree(Boolean agree) {
        this.agree = agree;
    }
}
