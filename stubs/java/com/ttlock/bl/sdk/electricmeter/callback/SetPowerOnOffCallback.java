/*
 * Stand-in for the lock/meter SDK's SetPowerOnOffCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface SetPowerOnOffCallback extends ElectricMeterCallback {
    void onSetPowerOnOffSuccess();
}
