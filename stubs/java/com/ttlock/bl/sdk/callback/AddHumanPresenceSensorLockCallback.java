/*
 * Stand-in for the lock/meter SDK's AddHumanPresenceSensorLockCallback (no registry serves it): the lock side of adding a presence sensor.
 */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface AddHumanPresenceSensorLockCallback {
    void onAddSuccess();

    void onFail(LockError error);
}
