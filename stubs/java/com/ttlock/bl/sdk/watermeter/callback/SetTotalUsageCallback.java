/*
 * Stand-in for the lock/meter SDK's SetTotalUsageCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface SetTotalUsageCallback extends WaterMeterCallback {
    void onSetSuccess();
}
