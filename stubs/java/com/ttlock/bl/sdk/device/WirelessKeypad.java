/*
 * Stand-in for the lock/meter SDK's device.WirelessKeypad (no registry serves it).
 */
package com.ttlock.bl.sdk.device;

import android.bluetooth.BluetoothDevice;

public class WirelessKeypad extends TTDevice {

    public WirelessKeypad(BluetoothDevice device) {
        super(device);
    }
}
