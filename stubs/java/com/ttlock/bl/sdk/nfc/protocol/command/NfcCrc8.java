/*
 * Stand-in for the lock/meter SDK's NfcCrc8 (no registry serves it): CRC-8, polynomial 0x07,
 * initial value 0, over the first length bytes.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

public class NfcCrc8 {

    public static byte calc(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }
}
