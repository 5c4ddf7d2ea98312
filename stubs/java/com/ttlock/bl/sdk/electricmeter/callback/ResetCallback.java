/*
 * Stand-in for the lock/meter SDK's ResetCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface ResetCallback extends ElectricMeterCallback {
    void onResetSuccess();
}
