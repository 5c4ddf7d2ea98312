/*
 * Builds request frames for the tag: header, version, sequence, command, payload length, payload,
 * CRC-8 and a CR LF tail, padded to a fixed 64 bytes.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

public class NfcFrameBuilder {
    public static final byte FRAME_HEADER_H = 0x7F;
    public static final byte FRAME_HEADER_L = 0x5A;
    public static final byte FRAME_VERSION = 0x01;
    public static final byte FRAME_TAIL_H = 0x0D;// \r
    public static final byte FRAME_TAIL_L = 0x0A;// \n

    private NfcFrameBuilder(){
    }

    public static byte[] build(byte seq, byte cmd, byte[] payload) {
        if (payload == null){
            payload = new byte[0];
        }

        int payloadLen = payload.length;

        // The fixed 64 bytes leave room for at most 55 payload bytes (6 header, 1 CRC, 2 tail); a
        // longer payload overflows the array.
        byte[] frame = new byte[64];
        frame[0] = FRAME_HEADER_H;
        frame[1] = FRAME_HEADER_L;
        frame[2] = FRAME_VERSION;
        frame[3] = seq;
        frame[4] = cmd;
        frame[5] = (byte) (payloadLen & 0xFF);
        System.arraycopy(payload, 0, frame, 6, payloadLen);
        // The CRC covers header through payload: with a 16-byte payload it is computed over bytes
        // 0 to 21 and stored at 22, and the tail sits at 23 and 24.
        frame[6 + payloadLen] = NfcCrc8.calc(frame, 6 + payloadLen);
        frame[7 + payloadLen] = FRAME_TAIL_H;
        frame[8 + payloadLen] = FRAME_TAIL_L;

        // Fill the remaining bytes with 0x00
        for (int i = 9 + payloadLen; i < frame.length; i++) {
            frame[i] = 0x00;
        }
        return frame;
    }
}
