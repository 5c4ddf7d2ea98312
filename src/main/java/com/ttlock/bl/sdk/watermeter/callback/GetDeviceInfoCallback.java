/*
 * Callback for reading device info; the success result is a meter.model.DeviceInfo, not this
 * package's DeviceInfo.
 */
package com.ttlock.bl.sdk.watermeter.callback;

import com.ttlock.bl.sdk.meter.model.DeviceInfo;

public interface GetDeviceInfoCallback extends WaterMeterCallback {

    /**
     * 获取设备信息成功
     *
     * @param deviceInfo 设备信息
     */
    void onGetSuccess(DeviceInfo deviceInfo);
}
