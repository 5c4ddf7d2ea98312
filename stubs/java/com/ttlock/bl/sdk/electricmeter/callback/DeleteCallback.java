/*
 * Stand-in for the lock/meter SDK's DeleteCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface DeleteCallback extends ElectricMeterCallback {
    void onDeleteSuccess();
}
