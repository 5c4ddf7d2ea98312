/*
 * Stand-in for the lock/meter SDK's device.Remote (no registry serves it): a remote key fob.
 */
package com.ttlock.bl.sdk.device;

import android.bluetooth.BluetoothDevice;

public class Remote extends TTDevice {

    public Remote(BluetoothDevice device) {
        super(device);
    }
}
