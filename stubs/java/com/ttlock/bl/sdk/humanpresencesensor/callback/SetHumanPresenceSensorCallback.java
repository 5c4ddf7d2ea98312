/*
 * Stand-in for the lock/meter SDK's SetHumanPresenceSensorCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

public interface SetHumanPresenceSensorCallback extends HumanPresenceSensorCallback {
    void onSuccess();
}
