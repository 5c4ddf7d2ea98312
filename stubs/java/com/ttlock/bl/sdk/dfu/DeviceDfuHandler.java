/*
 * Stand-in for the lock/meter SDK's dfu.DeviceDfuHandler (no registry serves it): upgrades one
 * kind of device, from a firmware package the caller has or from the vendor server.
 */
package com.ttlock.bl.sdk.dfu;

import android.content.Context;

public interface DeviceDfuHandler {
    DeviceType getSupportedDeviceType();

    boolean hasToken();

    void startDfu(Context context, DeviceDfuModel deviceDfuModel, String firmwarePackage, DfuCallback callback);

    void startDfu(Context context, DeviceDfuModel deviceDfuModel, String clientId, String accessToken, DfuCallback callback);

    void abortDfu();
}
