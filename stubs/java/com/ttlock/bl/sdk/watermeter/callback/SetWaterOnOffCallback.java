/*
 * Stand-in for the lock/meter SDK's SetWaterOnOffCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface SetWaterOnOffCallback extends WaterMeterCallback {
    void onSetSuccess();
}
