/*
 * Stand-in for the lock/meter SDK's dfu.DfuCallback (no registry serves it): how an upgrade goes.
 * Error codes: 1 upgrade failed, 2 timeout, 3 upgrade mode refused, 4 server or download error,
 * 5 network error, 7 device type not supported, 9 bad firmware package, 10 no upgrade needed.
 */
package com.ttlock.bl.sdk.dfu;

public interface DfuCallback {
    /** -1 while the server is asked for the upgrade. */
    void onStatusChanged(int status);

    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onDfuSuccess(String deviceAddress);

    void onDfuAborted(String deviceAddress);

    void onDfuError(int errorCode, String errorMessage);
}
