/*
 * Stand-in for the lock/meter SDK's ClearHumanPresenceSensorLockCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface ClearHumanPresenceSensorLockCallback {
    void onClearSuccess();

    void onFail(LockError error);
}
