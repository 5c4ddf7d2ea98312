/*
 * Stand-in for the lock/meter SDK's GetDeviceInfoCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

import com.ttlock.bl.sdk.meter.model.DeviceInfo;

public interface GetDeviceInfoCallback extends ElectricMeterCallback {
    void onGetSuccess(DeviceInfo deviceInfo);
}
