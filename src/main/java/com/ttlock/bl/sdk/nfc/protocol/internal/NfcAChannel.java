/*
 * Wraps an NfcA tag handle for frame-level exchanges, passing connect, timeout, transceive and
 * close straight to it. Each transceive builds a fresh CmdRecords, stores it as the current
 * command before sending, and fills in the reply. Callers read the result through getCurrentCmd
 * right after the call. A failed exchange leaves the reply null instead of throwing.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import android.nfc.tech.NfcA;

import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * A 帧级 I/O 封装：connect/transcive/close + timeout。
 */
public class NfcAChannel {
    private final NfcA nfcA;
    private CmdRecords currentCmd;

    public NfcAChannel(NfcA nfcA) {
        this.nfcA = nfcA;
    }

    public void connect() throws IOException {
        nfcA.connect();
    }

    public void close() throws IOException {
        nfcA.close();
    }

    public void setTimeout(int timeout) {
        // Timeout errors are only logged, so a rejected timeout leaves the previous setting in
        // force and the caller carries on.
        try {
            nfcA.setTimeout(timeout);
        } catch (Exception e) {
            LogUtil.d("NfcA timeout: " + e.getMessage());
        }
    }

    public void transciveCommand(HashMap<String, byte[]> hash, String key) {
        // A key absent from the map yields a record with a null request.
        CmdRecords nextRecord = new CmdRecords(hash.get(key));
        currentCmd = nextRecord;
        try {
            byte[] back = nfcA.transceive(nextRecord.getRequest());
            nextRecord.setBack(back);
        } catch (Exception e) {
            currentCmd.setBack(null);
        }
    }

    public void transciveNBytes(String command) {
        transciveNBytes(DigitUtil.hexString2ByteArray(command));
    }

    public void transciveNBytes(byte[] command) {
        CmdRecords nextRecord = new CmdRecords(command);
        currentCmd = nextRecord;
        try {
            byte[] back = nfcA.transceive(nextRecord.getRequest());
            nextRecord.setBack(back);
            LogUtil.d("transciveNBytes:" + currentCmd.getSrequest() + " back:" + currentCmd.getSback());
        } catch (Exception e) {
            LogUtil.d("transcive command failed back 置空:" + currentCmd.getSrequest());
            currentCmd.setBack(null);
            e.printStackTrace();
            LogUtil.d("NfcA: " + e.getMessage());
        }
    }

    /**
     * Returns the record of the most recent exchange; it is null until the first transceive.
     */
    public CmdRecords getCurrentCmd() {
        return currentCmd;
    }
}
