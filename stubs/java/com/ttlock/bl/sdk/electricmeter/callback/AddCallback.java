/*
 * Stand-in for the lock/meter SDK's AddCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.callback;

import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterInfo;

public interface AddCallback extends ElectricMeterCallback {
    void onAddSuccess(ElectricMeterInfo electricMeterInfo);
}
