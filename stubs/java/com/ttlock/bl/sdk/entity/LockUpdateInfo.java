/*
 * Stand-in for the lock/meter SDK's entity.LockUpdateInfo (no registry serves it): the firmware
 * package of an upgrade, read from its JSON form (see OTAUtil.getLockUpdateInfo).
 */
package com.ttlock.bl.sdk.entity;

public class LockUpdateInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
