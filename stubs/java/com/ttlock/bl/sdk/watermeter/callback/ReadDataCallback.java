/*
 * Stand-in for the lock/meter SDK's ReadDataCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface ReadDataCallback extends WaterMeterCallback {
    void onReadSuccess();
}
