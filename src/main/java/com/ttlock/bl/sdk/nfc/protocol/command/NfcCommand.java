/*
 * Maps each protocol command to its one-byte code, which NfcFrameBuilder writes at frame offset 4
 * and NfcFrameDecoder reads back to route replies.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

public enum NfcCommand {

    /* SETTING */
    WAKE_UP((byte) 0x01),
    SET_AES_KEY((byte) 0x02),
    SET_COMMUNICATION_TOKEN((byte) 0x03),
    FACTORY_RESET((byte) 0x04),

    /* QUERY */
    QUERY_FEATURE((byte) 0x10),
    QUERY_UUID((byte) 0x11),
    QUERY_AUTHORIZATION_CODE((byte) 0x12),
    QUERY_LOCK_NAME((byte) 0x13),
    QUERY_VERSION((byte) 0x14),
    QUERY_LOCK_INFO((byte) 0x15),

    /* Login */
    ADMIN_LOGIN_REQUEST((byte) 0x20),
    USER_LOGIN_REQUEST((byte) 0x21),
    LOGIN_CONFIRM((byte) 0x22),

    /* LOCK CONTROL */
    UNLOCK((byte) 0x23),
    LOCK((byte) 0x24),
    LOCK_STATE_NOTIFY((byte) 0x25),
    QUERY_LOCK_STATE((byte) 0x26),

    /* OTA */
    OTA_UPGRADE_REQUEST((byte) 0x30),
    OTA_FIRMWARE_DATA((byte) 0x31),
    OTA_UPGRADE_RESULT((byte) 0x32),

    /* FACTORY TEST */
    FACTORY_TEST_UNLOCK((byte) 0x40),
    FACTORY_TEST_LOCK_STATE_NOTIFY((byte) 0x41),;

    private final byte code;

    NfcCommand(int code) {
        this.code = (byte) code;
    }

    /**
     * Linear search over values(); the argument is cut to its low byte first, so 0x123 and 0x23
     * both give UNLOCK, and a code with no constant gives null, which the decoder treats as a
     * reply to ignore.
     */
    public static NfcCommand fromCode(int code) {
        for (NfcCommand c : values()) {
            if (c.code == (byte) code) {
                return c;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
