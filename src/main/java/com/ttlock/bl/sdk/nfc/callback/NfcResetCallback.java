package com.ttlock.bl.sdk.nfc.callback;

/**
 * Callback for resetting NFC passive lock.
 */
public interface NfcResetCallback extends NfcCallback {
    void onResetSuccess();
}
