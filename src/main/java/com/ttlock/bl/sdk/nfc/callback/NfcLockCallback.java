package com.ttlock.bl.sdk.nfc.callback;

/**
 * Callback for locking NFC passive lock.
 */
public interface NfcLockCallback extends NfcCallback {
    void onLockSuccess();

    void onChargingProgress(int progressPercent);
}
