/*
 * Stand-in for the lock/meter SDK's ElectricMeterInfo (no registry serves it): what adding a
 * meter gives back.
 */
package com.ttlock.bl.sdk.electricmeter.model;

import com.ttlock.bl.sdk.entity.FirmwareInfo;

public class ElectricMeterInfo {
    private int electricMeterId;
    private String featureValue;
    private FirmwareInfo firmwareInfo;

    public int getElectricMeterId() {
        return electricMeterId;
    }

    public void setElectricMeterId(int electricMeterId) {
        this.electricMeterId = electricMeterId;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public FirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    public void setFirmwareInfo(FirmwareInfo firmwareInfo) {
        this.firmwareInfo = firmwareInfo;
    }
}
