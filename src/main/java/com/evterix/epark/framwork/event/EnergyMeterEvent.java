/*
 * Holds one meter id string, which is null until setMeter_Id is called.
 */
package com.evterix.epark.framwork.event;

public class EnergyMeterEvent {
    private String meter_Id;

    public String getMeter_Id() {
        return meter_Id;
    }

    public void setMeter_Id(String meter_Id) {
        this.meter_Id = meter_Id;
    }
}
