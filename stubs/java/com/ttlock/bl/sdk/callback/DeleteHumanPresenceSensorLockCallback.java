/*
 * Stand-in for the lock/meter SDK's DeleteHumanPresenceSensorLockCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface DeleteHumanPresenceSensorLockCallback {
    void onDeleteSuccess();

    void onFail(LockError error);
}
