package com.ttlock.bl.sdk.nfc.callback;

import com.ttlock.bl.sdk.nfc.model.NfcInitResult;

/**
 * Callback for initialising NFC passive lock.
 */
public interface NfcInitCallback extends NfcCallback {
    void onInitSuccess(NfcInitResult initResult);
}
