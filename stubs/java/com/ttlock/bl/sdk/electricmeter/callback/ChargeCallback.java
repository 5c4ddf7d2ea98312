/*
 * Stand-in for the lock/meter SDK's ChargeCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface ChargeCallback extends ElectricMeterCallback {
    void onChargeSuccess();
}
