/*
 * Stand-in for the lock/meter SDK's ClearRemainingElectricityCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface ClearRemainingElectricityCallback extends ElectricMeterCallback {
    void onClearSuccess();
}
