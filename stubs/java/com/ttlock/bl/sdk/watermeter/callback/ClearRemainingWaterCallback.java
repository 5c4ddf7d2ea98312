/*
 * Stand-in for the lock/meter SDK's ClearRemainingWaterCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface ClearRemainingWaterCallback extends WaterMeterCallback {
    void onClearSuccess();
}
