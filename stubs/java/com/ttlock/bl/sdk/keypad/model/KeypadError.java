/*
 * Stand-in for the lock/meter SDK's KeypadError (no registry serves it).
 */
package com.ttlock.bl.sdk.keypad.model;

public enum KeypadError {
    DATA_FORMAT_ERROR,
    KEYPAD_CONNECT_FAIL,
    FAILED
}
