/*
 * Base for NFC channel threads: it declares the connect, disconnect and transceive operations a
 * subclass must provide. It also holds the state they share: the running flag, the mode, the
 * record of the last exchange and the disconnect listener. Subclasses call super.run first so
 * isRunning is set before they begin.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import java.io.IOException;
import java.util.HashMap;

/**
 * NfcA 通道公共契约。
 */
public abstract class NfcThreadBase extends Thread {
    protected boolean isRunning = false;
    protected int mode;
    protected CmdRecords currentCmd;
    protected NfcDisconnectListener disconnectListener;

    public NfcThreadBase(int mode) {
        this.mode = mode;
    }

    public abstract void transciveCommand(HashMap<String, byte[]> hash, String key);

    public abstract void transciveNBytes(String command);

    public abstract void transciveNBytes(byte[] command);

    public abstract void tagConnect() throws IOException;

    public abstract void tagDisconnect() throws IOException;

    public abstract void stopRunning();

    public boolean getRunning() {
        return isRunning;
    }

    @Override
    public void run() {
        super.run();
        isRunning = true;
    }

    public interface NfcDisconnectListener {
        void onDisconnected();
    }

    public void setDisconnectListener(NfcDisconnectListener listener) {
        this.disconnectListener = listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    protected void notifyDisconnected() {
        if (disconnectListener != null) {
            disconnectListener.onDisconnected();
        }
    }
}
