/*
 * Result of adding a water meter, passed to AddCallback.onAddSuccess. It holds the meter's numeric
 * ID, its feature value string and its firmware details, each set through plain setters.
 */
package com.ttlock.bl.sdk.watermeter.model;

import com.ttlock.bl.sdk.entity.FirmwareInfo;

public class WaterMeterInfo {
    private int waterMeterId;
    /**
     * Kept as a raw string, with no parsing done here.
     */
    private String featureValue;
    private FirmwareInfo firmwareInfo;

    public String getFeatureValue() {
        return featureValue;
    }

    public FirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    public int getWaterMeterId() {
        return waterMeterId;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public void setFirmwareInfo(FirmwareInfo firmwareInfo) {
        this.firmwareInfo = firmwareInfo;
    }

    public void setWaterMeterId(int waterMeterId) {
        this.waterMeterId = waterMeterId;
    }
}
