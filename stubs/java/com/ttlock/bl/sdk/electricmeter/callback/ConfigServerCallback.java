/*
 * Stand-in for the lock/meter SDK's ConfigServerCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface ConfigServerCallback extends ElectricMeterCallback {
    void onConfigSuccess();
}
