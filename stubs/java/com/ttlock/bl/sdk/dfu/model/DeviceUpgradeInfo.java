/*
 * Stand-in for the lock/meter SDK's dfu DeviceUpgradeInfo (no registry serves it): the vendor
 * server's answer to an upgrade check. needUpgrade is 0 (no), 1 (yes) or 2 (unknown device);
 * firmwarePackage is the JSON of the package (see OTAUtil.getLockUpdateInfo).
 */
package com.ttlock.bl.sdk.dfu.model;

public class DeviceUpgradeInfo {
    private int errcode;
    private String errmsg;
    private int needUpgrade;
    public String firmwarePackage;

    public boolean isApiSuccess() {
        return errcode == 0;
    }

    public String getErrorMessage() {
        return errmsg;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade == 1;
    }

    public boolean isUpgradeStatusUnknown() {
        return needUpgrade == 2;
    }
}
