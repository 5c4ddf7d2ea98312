/*
 * Stand-in for the lock/meter SDK's WaterMeterCallback (no registry serves it): the failure every water meter request can end in.
 */
package com.ttlock.bl.sdk.watermeter.callback;

import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;

public interface WaterMeterCallback {
    void onFail(WaterMeterError error);
}
