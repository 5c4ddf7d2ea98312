/*
 * Stand-in for the lock/meter SDK's GetFeatureValueCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

public interface GetFeatureValueCallback extends ElectricMeterCallback {
    void onGetFeatureValueSuccess();
}
