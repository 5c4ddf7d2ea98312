/*
 * Stand-in for the lock/meter SDK's entity.FirmwareInfo (no registry serves it): what a device
 * reports of its model and revisions.
 */
package com.ttlock.bl.sdk.entity;

public class FirmwareInfo {
    private String modelNum;
    private String hardwareRevision;
    private String firmwareRevision;

    public FirmwareInfo(String modelNum, String hardwareRevision, String firmwareRevision) {
        this.modelNum = modelNum;
        this.hardwareRevision = hardwareRevision;
        this.firmwareRevision = firmwareRevision;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }
}
