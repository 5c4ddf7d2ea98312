/*
 * Stand-in for the lock/meter SDK's ConnectCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;

public interface ConnectCallback extends ElectricMeterCallback {
    void onConnectSuccess(ElectricMeter electricMeter);
}
