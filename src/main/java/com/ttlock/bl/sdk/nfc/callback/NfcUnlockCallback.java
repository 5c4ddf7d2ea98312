package com.ttlock.bl.sdk.nfc.callback;

/**
 * Callback for unlocking NFC passive lock.
 */
public interface NfcUnlockCallback extends NfcCallback {
    /**
     * Callback invoked when unlock succeeds.
     */
    void onUnlockSuccess(String recordData);

    /**
     * Callback invoked during charging.
     *
     * @param progressPercent charging progress
     */
    void onChargingProgress(int progressPercent);
}
