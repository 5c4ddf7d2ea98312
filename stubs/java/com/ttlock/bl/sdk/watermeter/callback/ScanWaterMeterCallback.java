/*
 * Stand-in for the lock/meter SDK's ScanWaterMeterCallback (no registry serves it): each meter a scan finds.
 */
package com.ttlock.bl.sdk.watermeter.callback;

import com.ttlock.bl.sdk.watermeter.model.WaterMeter;

public interface ScanWaterMeterCallback {
    void onScanSuccess(WaterMeter waterMeter);
}
