/*
 * Adds the water meter's ID to the inherited MeterCommandRequestResult fields. The ID reads 0
 * until setWaterMeterId is called.
 */
package com.ttlock.bl.sdk.watermeter.model;

import com.ttlock.bl.sdk.meter.model.MeterCommandRequestResult;

public class WaterMeterRequestResult extends MeterCommandRequestResult {
    private int waterMeterId;

    public int getWaterMeterId() {
        return waterMeterId;
    }

    public void setWaterMeterId(int waterMeterId) {
        this.waterMeterId = waterMeterId;
    }
}
