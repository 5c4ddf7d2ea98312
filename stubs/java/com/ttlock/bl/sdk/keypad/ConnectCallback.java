/*
 * Stand-in for the lock/meter SDK's ConnectCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.keypad;

import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.keypad.model.KeypadError;

public interface ConnectCallback {
    void onConnectSuccess(WirelessKeypad wirelessKeypad);

    void onFail(KeypadError error);
}
