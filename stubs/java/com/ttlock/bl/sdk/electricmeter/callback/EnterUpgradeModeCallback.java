/*
 * Stand-in for the lock/meter SDK's EnterUpgradeModeCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface EnterUpgradeModeCallback extends ElectricMeterCallback {
    void onEnterUpgradeModeSuccess();
}
