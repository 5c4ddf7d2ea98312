package com.ttlock.bl.sdk.nfc;

/**
 * Lock switch state for NFC passive lock.
 */
public enum NfcLockSwitchState {
    LOCKED,
    UNLOCKED,
    UNKNOWN
}
