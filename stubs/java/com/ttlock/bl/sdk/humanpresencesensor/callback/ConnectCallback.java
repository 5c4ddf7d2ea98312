/*
 * Stand-in for the lock/meter SDK's ConnectCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

import com.ttlock.bl.sdk.humanpresencesensor.device.HumanPresenceSensor;

public interface ConnectCallback {
    void onConnectSuccess(HumanPresenceSensor device);
}
