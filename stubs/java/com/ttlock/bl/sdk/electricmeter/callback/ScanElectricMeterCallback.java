/*
 * Stand-in for the lock/meter SDK's ScanElectricMeterCallback (no registry serves it): each meter a scan finds.
 */
package com.ttlock.bl.sdk.electricmeter.callback;

import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;

public interface ScanElectricMeterCallback {
    void onScanSuccess(ElectricMeter electricMeter);
}
