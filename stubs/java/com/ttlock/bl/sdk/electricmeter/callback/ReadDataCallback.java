/*
 * Stand-in for the lock/meter SDK's ReadDataCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface ReadDataCallback extends ElectricMeterCallback {
    void onReadSuccess();
}
