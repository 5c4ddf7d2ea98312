/*
 * Stand-in for the lock/meter SDK's NfcOperationType (no registry serves it): the operation an
 * NFC session runs.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

public enum NfcOperationType {
    NONE,
    INIT_LOCK,
    UNLOCK,
    LOCK,
    GET_SWITCH_STATE,
    RESET_LOCK
}
