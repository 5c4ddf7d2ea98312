/*
 * Polls a tag in 6699 2K mode over an NfcAChannel. Each cycle selects a sector, reads a session
 * status and acts on its byte 6. When all the 0x29 bits are set, it reads 64 SRAM bytes from
 * address 240 and passes them to NfcFrameDecoder for the active session. When only the 0x21 bits
 * are set, it alternates between writing the pending frame and sending WRITE_SRAM_SE. A failed or
 * short status read calls the disconnect listener and ends the loop. commandInit must run before
 * runProcedure.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameDecoder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcOperationType;
import com.ttlock.bl.sdk.nfc.protocol.command.WriteSramDataUpdater;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;

/**
 * 6699 2K 模式透传轮询。
 */
public class Passthrough6699_2K implements WriteSramDataUpdater {
    private final HashMap<String, byte[]> commandHash = new HashMap<>();
    private NfcThreadBase.NfcDisconnectListener disconnectListener;
    private volatile byte[] writeSramData;

    private final NfcAChannel channel;
    private NfcSession session;
    private boolean isRunning;
    /**
     * At 0, the next write-ready status writes the frame; at 1, it sends WRITE_SRAM_SE. The value
     * flips on each such status, so a write and its closing command take two poll cycles.
     */
    private int writePhase = 0;

    public Passthrough6699_2K(NfcAChannel channel) {
        this.channel = channel;
    }

    public void commandInit() {
        commandHash.put("SECTOR_SELE_1", new byte[]{});
        commandHash.put("SECTOR_SELE_03", new byte[]{});
        commandHash.put("SECTOR_SELE_01", new byte[]{});
        commandHash.put("READ_SESSION", new byte[]{});
        commandHash.put("READ_SRAM", new byte[]{});
        commandHash.put("WRITE_SRAM_SE", new byte[]{});
    }

    public void runProcedure() {
        isRunning = true;
        readSession();
        while (isRunning) {
            readSession();
            CmdRecords record = channel.getCurrentCmd();
            byte[] response = record.getBack();

            // A reply shorter than 7 bytes cannot hold byte 6, so it is treated like a lost tag.
            if (response == null || response.length < 7) {
                LogUtil.d("back:" + DigitUtil.byteArrayToUpperHexString(response));
                notifyDisconnected();
                break;
            }
            // Checked first because 0x29 contains every bit of 0x21. A status byte of 0x29 reads
            // SRAM, while 0x21 or 0x23 falls through to the write branch.
            if ((response[6] & 0x29) == 0x29) {
                readSram();
                continue;
            }
            if ((response[6] & 0x21) == 0x21) {
                if (writePhase == 0) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    writePhase++;
                    writeSram();
                } else if (writePhase == 1) {
                    writePhase = 0;
                    writeSramSE();
                }
            }
        }
    }

    private void readSession() {
        channel.transciveCommand(commandHash, "SECTOR_SELE_1");
        // The timeout drops to 1 ms around the second select and returns to 20 ms for the
        // exchanges after it. The same pattern precedes every SRAM access in this class.
        channel.setTimeout(1);
        channel.transciveCommand(commandHash, "SECTOR_SELE_03");
        channel.setTimeout(20);
        channel.transciveCommand(commandHash, "READ_SESSION");
    }

    private void readSram() {
        channel.transciveCommand(commandHash, "SECTOR_SELE_1");
        channel.setTimeout(1);
        channel.transciveCommand(commandHash, "SECTOR_SELE_01");
        channel.setTimeout(20);

        byte[] rawSram = new byte[64];
        // The 64 bytes are read as four 16-byte blocks at addresses 240, 244, 248 and 252; a
        // missing or short reply leaves its 16 bytes zero.
        int sessionOffset = 240;
        for (int i = 0; i < 4; i++) {
            channel.transciveNBytes("30" + String.format("", sessionOffset));
            CmdRecords record = channel.getCurrentCmd();
            byte[] response = record.getBack();
            if (response == null || response.length < 16) {
                sessionOffset += 4;
                continue;
            }
            System.arraycopy(response, 0, rawSram, i * 16, 16);
            sessionOffset += 4;
        }

        if (session != null && !session.isCompleted()
                && session.getOperationType() != NfcOperationType.NONE) {
            NfcFrameDecoder.decodeAndDispatch(rawSram, session, this);
        }
    }

    private void writeSram() {
        if (writeSramData == null) {
            LogUtil.d("6699_2K writeSram skip: writeSramData is null");
            return;
        }
        channel.transciveCommand(commandHash, "SECTOR_SELE_1");
        channel.setTimeout(1);
        channel.transciveCommand(commandHash, "SECTOR_SELE_01");
        channel.setTimeout(20);
        byte[] data = writeSramData;
        int totalLen = data.length;
        // Rounds up to 4-byte blocks: a 10-byte frame gives 3 commands at addresses 240, 241 and
        // 242, the last padded with two zero bytes.
        int blockNum = (totalLen + 3) / 4;
        int sramAddr = 240;

        for (int i = 0; i < blockNum; i++) {
            int offset = i * 4;
            int copyLen = Math.min(4, totalLen - offset);
            byte[] cmd = new byte[6];
            cmd[0] = (byte) 0xa2;
            cmd[1] = (byte) sramAddr;
            System.arraycopy(data, offset, cmd, 2, copyLen);
            channel.transciveNBytes(cmd);
            // Only the first two blocks and the last are logged; the middle blocks skip the log
            // but still advance the address.
            if (i >= 2 && i < blockNum - 1) {
                sramAddr++;
                continue;
            }
            byte[] blockData = new byte[copyLen];
            System.arraycopy(data, offset, blockData, 0, copyLen);
            LogUtil.d("6699_2K write block addr=" + String.format("", sramAddr) + ", data=" + DigitUtil.byteArrayToUpperHexString(blockData));
            sramAddr++;
        }
        // sramAddr ends at 240 plus the block count, so the end command at 0xff is sent only for
        // frames of 15 blocks (60 bytes) or fewer.
        if (sramAddr <= 0xff) {
            byte[] endCmd = new byte[6];
            endCmd[0] = (byte) 0xa2;
            endCmd[1] = (byte) 0xff;
            channel.transciveNBytes(endCmd);
            LogUtil.d("6699_2K write end marker addr=FF");
        }
    }

    private void writeSramSE() {
        channel.transciveCommand(commandHash, "SECTOR_SELE_1");
        channel.setTimeout(1);
        channel.transciveCommand(commandHash, "SECTOR_SELE_01");
        channel.setTimeout(20);
        channel.transciveCommand(commandHash, "WRITE_SRAM_SE");
    }

    public NfcSession getSession() {
        return session;
    }

    public void setSession(NfcSession session) {
        this.session = session;
    }

    @Override
    public void setWriteSramData(byte[] writeSramData) {
        this.writeSramData = writeSramData;
    }

    public void setDisconnectListener(NfcThreadBase.NfcDisconnectListener listener) {
        this.disconnectListener = listener;
    }

    private void notifyDisconnected() {
        if (disconnectListener != null) {
            disconnectListener.onDisconnected();
        }
    }
}
