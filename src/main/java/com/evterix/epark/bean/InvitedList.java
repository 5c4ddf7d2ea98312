/*
 * Carries only an avatar link, which is readable but not settable from outside.
 */
package com.evterix.epark.bean;

/**
 * 会议订单里已邀请的一位参会人
 */
public class InvitedList {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
