/*
 * Stand-in for the lock/meter SDK's dfu.DeviceDfuModel (no registry serves it): the device to
 * upgrade, with its server id and feature value.
 */
package com.ttlock.bl.sdk.dfu;

public class DeviceDfuModel {
    private final DeviceType type;
    private final String deviceMac;
    private final int deviceId;
    private final String featureValue;

    public DeviceDfuModel(DeviceType type, String deviceMac, int deviceId, String featureValue) {
        this.type = type;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.featureValue = featureValue;
    }

    public DeviceType getType() {
        return type;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getFeatureValue() {
        return featureValue;
    }
}
