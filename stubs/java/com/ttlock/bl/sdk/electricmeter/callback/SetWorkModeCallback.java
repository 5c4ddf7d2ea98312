/*
 * Stand-in for the lock/meter SDK's SetWorkModeCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface SetWorkModeCallback extends ElectricMeterCallback {
    void onSetWorkModeSuccess();
}
