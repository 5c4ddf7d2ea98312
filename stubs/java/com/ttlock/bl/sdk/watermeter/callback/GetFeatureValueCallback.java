/*
 * Stand-in for the lock/meter SDK's GetFeatureValueCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface GetFeatureValueCallback extends WaterMeterCallback {
    void onGetFeatureValueSuccess();
}
