/*
 * Stand-in for the lock/meter SDK's ControlLockCallback (no registry serves it): the end of an unlock.
 */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface ControlLockCallback {
    void onControlLockSuccess();

    void onFail(LockError error);
}
