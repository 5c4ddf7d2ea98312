/*
 * Stand-in for the lock/meter SDK's DeleteCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface DeleteCallback extends WaterMeterCallback {
    void onDeleteSuccess();
}
