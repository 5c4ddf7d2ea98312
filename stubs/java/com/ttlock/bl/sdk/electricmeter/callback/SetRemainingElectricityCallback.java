/*
 * Stand-in for the lock/meter SDK's SetRemainingElectricityCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface SetRemainingElectricityCallback extends ElectricMeterCallback {
    void onSetSuccess();
}
