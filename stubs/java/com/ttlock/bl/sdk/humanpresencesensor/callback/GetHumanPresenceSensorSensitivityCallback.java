/*
 * Stand-in for the lock/meter SDK's GetHumanPresenceSensorSensitivityCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

public interface GetHumanPresenceSensorSensitivityCallback extends HumanPresenceSensorCallback {
    void onGetSensitivitySuccess(int sensitivity);
}
