/*
 * Stand-in for the lock/meter SDK's SetWorkModeCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface SetWorkModeCallback extends WaterMeterCallback {
    void onSetWorkModeSuccess();
}
