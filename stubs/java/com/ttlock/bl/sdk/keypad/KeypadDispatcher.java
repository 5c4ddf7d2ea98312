/*
 * Stand-in for the lock/meter SDK's KeypadDispatcher (no registry serves it): starts the join
 * once the keypad is connected, by asking for its feature value.
 */
package com.ttlock.bl.sdk.keypad;

import com.ttlock.bl.sdk.device.WirelessKeypad;

class KeypadDispatcher {

    void connect(WirelessKeypad keypad) {
        CommandUtil.readDeviceFeature(keypad);
    }
}
