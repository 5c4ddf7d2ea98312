/*
 * Stand-in for the lock/meter SDK's ParsedNfcResponse (no registry serves it): a checked tag
 * reply with its payload decrypted. Version and length are checked by the decoder before.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

public class ParsedNfcResponse {
    private final byte seq;
    private final byte command;
    private final byte[] payload;

    public ParsedNfcResponse(byte version, byte seq, byte command, int length, byte[] payload) {
        this.seq = seq;
        this.command = command;
        this.payload = payload;
    }

    public byte getSeq() {
        return seq;
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }
}
