/*
 * Stand-in for the lock/meter SDK's NfcTransport (no registry serves it): carries a session's
 * first frame to the tag; the replies go back through NfcFrameDecoder.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;

public interface NfcTransport {
    void sendFrame(byte[] frame, NfcSession session);
}
