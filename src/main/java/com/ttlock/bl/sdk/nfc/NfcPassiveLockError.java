/*
 * Lists the error codes reported to NFC callbacks, each carrying a numeric code. fromCode maps a
 * code back to its constant.
 */
package com.ttlock.bl.sdk.nfc;

/**
 * Error codes for NFC passive lock operations.
 */
public enum NfcPassiveLockError {
    UNKNOWN(0x0001),
    CRC(0x0002),
    NOT_IN_SETTING_MODE(0x0003),
    PERMISSION(0x0004),
    TOKEN(0x0005),
    SHACKLE_NOT_PRESS_DOWN(0x0006),
    HARDWARE_VERSION(0x0007),
    FIRMWARE_CRC(0x0008),

    DECRYPTION(0x0061),
    NFC_SYSTEM_UNAVAILABLE(0x0062),

    NFC_DISCONNECT(0x0064);

    private final int code;

    NfcPassiveLockError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Uses a linear scan over the constants. Any unmatched code, such as 0x0063, yields UNKNOWN,
     * which cannot be told apart from a real 0x0001.
     */
    public static NfcPassiveLockError fromCode(int code) {
        for (NfcPassiveLockError error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return UNKNOWN;
    }
}
