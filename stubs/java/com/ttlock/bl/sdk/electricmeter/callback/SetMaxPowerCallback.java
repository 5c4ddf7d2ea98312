/*
 * Stand-in for the lock/meter SDK's SetMaxPowerCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface SetMaxPowerCallback extends ElectricMeterCallback {
    void onSetMaxPowerSuccess();
}
