/*
 * Stand-in for the lock/meter SDK's ConfigApnCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface ConfigApnCallback extends ElectricMeterCallback {
    void onConfigSuccess();
}
