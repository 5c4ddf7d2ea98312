/*
 * Stand-in for the lock/meter SDK's ScanLockCallback (no registry serves it): each lock a scan finds.
 */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.device.TTDevice;

public interface ScanLockCallback {
    void onScanSuccess(TTDevice lock);
}
