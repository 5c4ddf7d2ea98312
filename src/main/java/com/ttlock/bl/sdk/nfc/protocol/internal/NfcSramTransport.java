/*
 * Adapts the NfcTransport interface to SRAM passthrough. sendFrame checks the frame, tag and mode,
 * then starts a new NfcAThread carrying the frame and session, and returns without waiting. Every
 * failure goes through dispatchFail, which posts an error to the session's callback. That covers
 * failures found here and disconnects reported later from the thread.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import com.ttlock.bl.sdk.nfc.NfcPassiveLockError;
import com.ttlock.bl.sdk.nfc.callback.NfcCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcCallbackDispatcher;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcTransport;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;

/**
 * SRAM 模式 NfcTransport 适配器，
 * 将帧交给 NfcAThread 通道层发送，断开时回调失败。
 */
public class NfcSramTransport implements NfcTransport {

    private final Tag tag;
    private final int mode;
    private NfcSession session;

    public NfcSramTransport(Tag tag, int mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public void sendFrame(byte[] frame, NfcSession session) {
        // Stored first so that dispatchFail can find the callback, including when it runs later
        // from the thread's disconnect listener.
        this.session = session;
        if (frame == null || frame.length == 0) {
            dispatchFail(NfcPassiveLockError.UNKNOWN);
            return;
        }
        if (tag == null) {
            dispatchFail(NfcPassiveLockError.NFC_SYSTEM_UNAVAILABLE);
            return;
        }
        NfcA nfcA = NfcA.get(tag);
        if (nfcA == null) {
            dispatchFail(NfcPassiveLockError.NFC_SYSTEM_UNAVAILABLE);
            return;
        }
        if (mode != NfcAThread.MODE_6699_2K && mode != NfcAThread.MODE_6699_A1_256) {
            dispatchFail(NfcPassiveLockError.UNKNOWN);
            return;
        }

        NfcAThread nfcAThread = new NfcAThread(nfcA, mode);
        nfcAThread.setDisconnectListener(() -> dispatchFail(NfcPassiveLockError.NFC_DISCONNECT));
        nfcAThread.setWriteFrame(frame);
        nfcAThread.setSession(session);
        nfcAThread.start();
    }

    private void dispatchFail(NfcPassiveLockError error) {
        // No failure is posted once the session has completed, so a disconnect after a finished
        // exchange stays silent. With no session or no callback the error is dropped.
        if (session != null && session.isCompleted()) {
            return;
        }
        NfcCallback callback = session != null ? session.getCallback() : null;
        if (callback != null) {
            NfcCallbackDispatcher.postFail(callback, error);
        }
    }
}
