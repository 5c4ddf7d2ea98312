/*
 * Stand-in for the lock/meter SDK's EnterUpgradeModeCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface EnterUpgradeModeCallback extends WaterMeterCallback {
    void onEnterUpgradeModeSuccess();
}
