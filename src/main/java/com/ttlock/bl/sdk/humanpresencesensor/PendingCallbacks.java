/*
 * Package-wide store for the callback of the single operation in flight, plus the scan and connect
 * callbacks. The Api puts an operation callback under its type before connecting.
 * GattCallbackHelper reads that type to choose commands and takes the callback when the operation
 * ends.
 */
package com.ttlock.bl.sdk.humanpresencesensor;

import android.util.SparseArray;

import com.ttlock.bl.sdk.humanpresencesensor.callback.ConnectCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.ScanHumanPresenceSensorCallback;

final class PendingCallbacks {

    // Holds at most one pending operation callback, keyed by its operation type
    private final SparseArray callbacks = new SparseArray(1);

    private ScanHumanPresenceSensorCallback scanCallback;
    private ConnectCallback connectCallback;

    public static PendingCallbacks getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PendingCallbacks() {
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    public void setScanCallback(ScanHumanPresenceSensorCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public void clearConnectCallback() {
        this.connectCallback = null;
    }

    /**
     * Clears first, so the newest operation replaces any older one; for example, put(2, a)
     * followed by put(3, b) leaves only type 3 with b.
     */
    public boolean putCallback(int cmdCode, Object obj) {
        callbacks.clear();
        callbacks.put(cmdCode, obj);
        return false;
    }

    public void clearScanCallback() {
        this.scanCallback = null;
    }

    /**
     * Returns and removes the callback, so each operation is answered at most once; returns null
     * when none is pending.
     */
    public Object takeCallback() {
        if (callbacks.size() == 0) {
            return null;
        }
        Object obj = callbacks.valueAt(0);
        callbacks.clear();
        return obj;
    }

    public ConnectCallback getConnectCallback() {
        return connectCallback;
    }

    /**
     * Returns 0 when nothing is pending, which GattCallbackHelper treats as an unknown type.
     */
    public int getPendingType() {
        if (callbacks.size() == 0) {
            return 0;
        }
        return callbacks.keyAt(0);
    }

    public ScanHumanPresenceSensorCallback getScanCallback() {
        return scanCallback;
    }

    private abstract static class InstanceHolder {
        private static final PendingCallbacks INSTANCE = new PendingCallbacks();
    }
}
