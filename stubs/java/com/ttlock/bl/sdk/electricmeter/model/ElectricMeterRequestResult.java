/*
 * Stand-in for the lock/meter SDK's ElectricMeterRequestResult (no registry serves it): a command
 * server reply, with the meter's id once it is added.
 */
package com.ttlock.bl.sdk.electricmeter.model;

import com.ttlock.bl.sdk.meter.model.MeterCommandRequestResult;

public class ElectricMeterRequestResult extends MeterCommandRequestResult {
    private int electricMeterId;

    public int getElectricMeterId() {
        return electricMeterId;
    }
}
