/*
 * Stand-in for the lock/meter SDK's ClearHumanPresenceSensorCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.humanpresencesensor.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface ClearHumanPresenceSensorCallback {
    void onSuccess();

    void onLockFail(LockError error);
}
