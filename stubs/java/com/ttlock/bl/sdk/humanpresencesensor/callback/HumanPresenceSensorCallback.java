/*
 * Stand-in for the lock/meter SDK's HumanPresenceSensorCallback (no registry serves it): a failure on the sensor side.
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorError;

public interface HumanPresenceSensorCallback {
    void onSensorFail(HumanPresenceSensorError error);
}
