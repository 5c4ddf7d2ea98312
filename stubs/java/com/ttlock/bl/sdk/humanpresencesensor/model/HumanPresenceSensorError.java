/*
 * Stand-in for the lock/meter SDK's HumanPresenceSensorError (no registry serves it): why a sensor
 * operation failed. getInstance maps a sensor's response code; unknown codes give FAIL.
 */
package com.ttlock.bl.sdk.humanpresencesensor.model;

public enum HumanPresenceSensorError {
    FAIL(1),
    INVALID_PARAM(2),
    INVALID_CMD_CODE(3),
    WRONG_CRC(4),
    DECRYPT_FAIL(5),
    NO_RESPONSE(0x100),
    DISCONNECT(0x101);

    private final int code;

    HumanPresenceSensorError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static HumanPresenceSensorError getInstance(int code) {
        for (HumanPresenceSensorError error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return FAIL;
    }
}
