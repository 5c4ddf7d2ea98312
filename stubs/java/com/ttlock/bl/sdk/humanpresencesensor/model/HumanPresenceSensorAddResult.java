/*
 * Stand-in for the lock/meter SDK's HumanPresenceSensorAddResult (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.model;

public class HumanPresenceSensorAddResult {
    private int sensitivityValue;
    private String modelNum;
    private String hardwareRevision;
    private String firmwareRevision;

    public int getSensitivityValue() {
        return sensitivityValue;
    }

    public void setSensitivityValue(int sensitivityValue) {
        this.sensitivityValue = sensitivityValue;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }
}
