package com.ttlock.bl.sdk.nfc.callback;

import com.ttlock.bl.sdk.nfc.NfcLockSwitchState;

/**
 * Callback for getting NFC passive lock switch state.
 */
public interface NfcGetStateCallback extends NfcCallback {
    void onGetStateSuccess(NfcLockSwitchState state);
}
