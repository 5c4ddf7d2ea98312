package com.ttlock.bl.sdk.nfc.callback;

import com.ttlock.bl.sdk.nfc.NfcPassiveLockError;

/**
 * Base callback for NFC passive lock operations.
 */
public interface NfcCallback {
    void onFail(NfcPassiveLockError error);
}
