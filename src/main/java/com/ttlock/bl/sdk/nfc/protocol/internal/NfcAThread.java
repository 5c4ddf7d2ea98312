/*
 * Runs one NFC A session on its own thread. run connects the tag, wraps it in an NfcAChannel and
 * hands the channel to the passthrough poller chosen by mode, which loops until the tag is lost or
 * the poller stops. The session and the frame to write must be set before start, because run reads
 * them once to configure the poller. A connect failure reports disconnection through the listener
 * inherited from NfcThreadBase and ends the thread. The transceive overrides repeat NfcAChannel's
 * logic against the thread's own currentCmd, but run itself does its exchanges through the
 * channel, and stopRunning closes the tag.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import android.nfc.tech.NfcA;

import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * NFC A 通道线程。
 */
public class NfcAThread extends NfcThreadBase {
    /**
     * These values select the poller in run; NfcSramTransport rejects any other value before it
     * creates the thread.
     */
    public static final int MODE_6699_2K = 2;
    public static final int MODE_6699_A1_256 = 4;

    protected final NfcA nfcA;
    private final int mode;
    private byte[] writeFrame;
    private NfcSession session;

    public NfcAThread(NfcA nfcA, int mode) {
        super(mode);
        this.nfcA = nfcA;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Sets isRunning to true before the tag is connected.
        super.run();
        try {
            tagConnect();
        } catch (Exception e) {
            notifyDisconnected();
            isRunning = false;
            return;
        }

        NfcAChannel channel = new NfcAChannel(nfcA);
        // A mode matching neither constant skips polling, so the thread just clears isRunning and
        // ends.
        if (mode == MODE_6699_2K) {
            Passthrough6699_2K passthrough = new Passthrough6699_2K(channel);
            passthrough.setDisconnectListener(disconnectListener);
            // commandInit must run before runProcedure, which looks commands up by key in the map
            // that commandInit fills.
            passthrough.commandInit();
            passthrough.setSession(session);
            if (writeFrame != null) {
                passthrough.setWriteSramData(writeFrame);
            }
            passthrough.runProcedure();
        } else if (mode == MODE_6699_A1_256) {
            Passthrough6699A1_256 passthrough = new Passthrough6699A1_256(channel);
            passthrough.setDisconnectListener(disconnectListener);
            passthrough.commandInit();
            passthrough.setSession(session);
            if (writeFrame != null) {
                passthrough.setWriteSramData(writeFrame);
            }
            passthrough.runProcedure();
        }

        // Reached once runProcedure returns; the tag is closed only through stopRunning.
        isRunning = false;
    }

    public void setSession(NfcSession session) {
        this.session = session;
    }

    public void setWriteFrame(byte[] writeFrame) {
        this.writeFrame = writeFrame;
    }

    @Override
    public void tagConnect() throws IOException {
        nfcA.connect();
    }

    @Override
    public void tagDisconnect() throws IOException {
        nfcA.close();
    }

    @Override
    public void transciveCommand(HashMap<String, byte[]> hash, String key) {
        CmdRecords nextRecord = new CmdRecords(hash.get(key));
        currentCmd = nextRecord;
        try {
            byte[] back = nfcA.transceive(nextRecord.getRequest());
            nextRecord.setBack(back);
        } catch (Exception e) {
            currentCmd.setBack(null);
        }
    }

    @Override
    public void transciveNBytes(String command) {
        transciveNBytes(DigitUtil.hexString2ByteArray(command));
    }

    @Override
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

    @Override
    public void stopRunning() {
        try {
            tagDisconnect();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("NfcA: " + e.getMessage());
        }
        isRunning = false;
    }
}
