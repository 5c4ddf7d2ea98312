/*
 * Stand-in for the lock/meter SDK's AddHumanPresenceSensorCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorAddResult;

public interface AddHumanPresenceSensorCallback extends HumanPresenceSensorCallback {
    void onAddSuccess(HumanPresenceSensorAddResult result);

    void onLockFail(LockError error);
}
