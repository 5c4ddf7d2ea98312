/*
 * Stand-in for the lock/meter SDK's ElectricMeterCallback (no registry serves it): the failure every electric meter request can end in.
 */
package com.ttlock.bl.sdk.electricmeter.callback;

import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;

public interface ElectricMeterCallback {
    void onFail(ElectricMeterError error);
}
