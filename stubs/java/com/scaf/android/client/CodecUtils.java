/*
 * Stand-in for com.scaf.android.client.CodecUtils (a codec library no registry serves): the
 * frame checksum, CRC-8 with the reflected polynomial 0x8C and initial value 0.
 */
package com.scaf.android.client;

public class CodecUtils {

    public static byte crccompute(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return (byte) crc;
    }
}
