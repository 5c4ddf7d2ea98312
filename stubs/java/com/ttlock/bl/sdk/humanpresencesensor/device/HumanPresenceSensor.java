/*
 * Stand-in for the lock/meter SDK's HumanPresenceSensor device (no registry serves it). A sensor
 * advertises service 0x1310 with one byte of service data, nonzero while it senses someone.
 */
package com.ttlock.bl.sdk.humanpresencesensor.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import com.ttlock.bl.sdk.device.TTDevice;

public class HumanPresenceSensor extends TTDevice {
    private static final ParcelUuid SERVICE = ParcelUuid.fromString("00001310-0000-1000-8000-00805f9b34fb");

    private boolean humanPresenceSensor;
    private boolean hasHumanPresence;

    public HumanPresenceSensor(BluetoothDevice device) {
        super(device);
        humanPresenceSensor = true;
    }

    public HumanPresenceSensor(ScanResult scanResult) {
        super(scanResult);
        if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getServiceUuids() != null) {
            humanPresenceSensor = scanResult.getScanRecord().getServiceUuids().contains(SERVICE);
            byte[] data = scanResult.getScanRecord().getServiceData(SERVICE);
            hasHumanPresence = data != null && data.length > 0 && data[0] != 0;
        }
    }

    public boolean isHumanPresenceSensor() {
        return humanPresenceSensor;
    }

    public boolean isHasHumanPresence() {
        return hasHumanPresence;
    }
}
