/*
 * Stand-in for the lock/meter SDK's SetRemainingWaterCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface SetRemainingWaterCallback extends WaterMeterCallback {
    void onSetSuccess();
}
