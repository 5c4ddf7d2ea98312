/*
 * Stand-in for the lock/meter SDK's ConnectCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

import com.ttlock.bl.sdk.watermeter.model.WaterMeter;

public interface ConnectCallback extends WaterMeterCallback {
    void onConnectSuccess(WaterMeter waterMeter);
}
