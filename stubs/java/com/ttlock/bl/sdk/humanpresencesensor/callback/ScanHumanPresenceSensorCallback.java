/*
 * Stand-in for the lock/meter SDK's ScanHumanPresenceSensorCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorScanModel;

public interface ScanHumanPresenceSensorCallback {
    void onScanSuccess(HumanPresenceSensorScanModel model);
}
