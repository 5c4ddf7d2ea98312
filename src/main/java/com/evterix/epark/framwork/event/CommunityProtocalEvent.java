/*
 * Holds one nullable Boolean agree flag, which stays null until setAgree.
 */
package com.evterix.epark.framwork.event;

public class CommunityProtocalEvent {
    Boolean agree;

    public Boolean getAgree() {
        return agree;
    }

    public void setAgree(Boolean agree) {
        this.agree = agree;
    }
}
