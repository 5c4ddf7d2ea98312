/*
 * Stand-in for the lock/meter SDK's ElectricMeter device model (no registry serves it).
 */
package com.ttlock.bl.sdk.electricmeter.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.ttlock.bl.sdk.device.TTDevice;

public class ElectricMeter extends TTDevice {

    public ElectricMeter(BluetoothDevice device) {
        super(device);
    }

    public ElectricMeter(ScanResult scanResult) {
        super(scanResult);
    }
}
