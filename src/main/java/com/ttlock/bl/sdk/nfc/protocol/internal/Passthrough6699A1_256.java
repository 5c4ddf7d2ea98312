/*
 * Polls a tag in 6699A1 256-byte SRAM mode over an NfcAChannel, reading a status frame each cycle.
 * Byte 0 of 0x7c with byte 6 of 0x29 triggers a read of up to 256 SRAM bytes, which
 * NfcFrameDecoder decodes for the active session. Byte 0 of 0x7d with byte 6 of 0x21 triggers
 * writing the pending frame. A failed or short status read calls the disconnect listener and ends
 * the loop. commandInit must run before runProcedure.
 */
package com.ttlock.bl.sdk.nfc.protocol.internal;

import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameBuilder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameDecoder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcOperationType;
import com.ttlock.bl.sdk.nfc.protocol.command.WriteSramDataUpdater;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;

/**
 * 6699A1 256 字节 SRAM 模式透传轮询。
 */
public class Passthrough6699A1_256 implements WriteSramDataUpdater {
    private static final int READ_SRAM_DATA_LENGTH = 256;
    private static final int BLOCK_SIZE = 16;
    private static final int WRITE_BLOCK_SIZE = 4;

    private final HashMap<String, byte[]> commandHash = new HashMap<>();
    private NfcThreadBase.NfcDisconnectListener disconnectListener;
    /**
     * readSram passes this object to the decoder as a WriteSramDataUpdater, so the frame can be
     * replaced during polling. The field is volatile so a replacement made on another thread is
     * seen by the next writeSram.
     */
    private volatile byte[] writeSramData;

    private final NfcAChannel channel;
    private NfcSession session;
    private boolean isRunning;

    public Passthrough6699A1_256(NfcAChannel channel) {
        this.channel = channel;
    }

    public void commandInit() {
        commandHash.put("SECTOR_SELE_CT1", new byte[]{});
        commandHash.put("SECTOR_SELE_CT2_0", new byte[]{});
        commandHash.put("SECTOR_SELE_CT2_3", new byte[]{});
        commandHash.put("READ_CONFIG", new byte[]{});
        commandHash.put("READ_SESSION", new byte[]{});
    }

    public void runProcedure() {
        isRunning = true;
        LogUtil.d("6699A1_256 runProcedure start");

        channel.transciveCommand(commandHash, "SECTOR_SELE_CT1");
        channel.transciveCommand(commandHash, "SECTOR_SELE_CT2_3");

        readConfig();
        while (isRunning) {
            readConfig();
            CmdRecords record = channel.getCurrentCmd();
            byte[] response = record.getBack();
            // A null reply (failed exchange) and a short reply both end the loop, since bytes 0
            // and 6 are read below.
            if (response == null || response.length < 8) {
                notifyDisconnected();
                LogUtil.d("6699A1_256 tag lost in loop");
                break;
            }

            if ((response[0] == 0x7c) && (response[6] == 0x29)) {
                LogUtil.d("6699A1_256 session indicates READ_SRAM");
                readSram();
                continue;
            }

            if ((response[0] == 0x7d) && (response[6] == 0x21)) {
                LogUtil.d("6699A1_256 session indicates WRITE_SRAM");
                writeSram();
                // After writing, keeps polling status until byte 0 is no longer 0x7d. A lost tag
                // here also clears isRunning, so the outer loop ends too.
                while (isRunning) {
                    readConfig();
                    CmdRecords ack = channel.getCurrentCmd();
                    byte[] ackResponse = ack.getBack();
                    if (ackResponse == null || ackResponse.length < 8) {
                        notifyDisconnected();
                        LogUtil.d("6699A1_256 tag lost during write ack wait");
                        isRunning = false;
                        break;
                    }
                    // 状态字节不再是 0x7d 时结束等待
                    if (ackResponse[0] != 0x7d) {
                        break;
                    }
                }
            }
        }

        LogUtil.d("6699A1_256 runProcedure end");
    }

    private void readSram() {
        LogUtil.d("6699A1_256 readSram start");
        byte[] rawSram = new byte[READ_SRAM_DATA_LENGTH];
        int sessionOffset = 0;
        // sessionOffset rises by 4 per block while each reply fills 16 bytes of rawSram, so block
        // i = 2 reads offset 8 into rawSram[32..47].
        for (int i = 0; i < READ_SRAM_DATA_LENGTH / BLOCK_SIZE; i++) {
            channel.transciveNBytes(new byte[]{(byte) 0x30, (byte) sessionOffset});
            CmdRecords record = channel.getCurrentCmd();
            byte[] response = record.getBack();
            // A missing or short reply leaves that 16-byte slot zero and moves on to the next
            // offset.
            if ((response == null) || (response.length < BLOCK_SIZE)) {
                sessionOffset += 4;
                continue;
            }
            System.arraycopy(response, 0, rawSram, i * BLOCK_SIZE, BLOCK_SIZE);
            // Stops reading once a block ends with the frame tail, leaving the later slots of
            // rawSram zero.
            if (hasEndMarker(response, BLOCK_SIZE)) {
                LogUtil.d("6699A1_256 end marker at block " + i + ", skip to last");
                channel.transciveNBytes(new byte[]{});
                break;
            }
            sessionOffset += 4;
        }
        // Decodes only when a session exists, is not completed and has an operation pending;
        // otherwise the data read is dropped.
        if (session != null && !session.isCompleted()
                && session.getOperationType() != NfcOperationType.NONE) {
            LogUtil.d("6699A1_256 rawSram=" + DigitUtil.byteArrayToUpperHexString(rawSram));
            NfcFrameDecoder.decodeAndDispatch(rawSram, session, this);
        } else {
            LogUtil.d("6699A1_256 skip decode: no active NFC operation");
        }
    }

    private void writeSram() {
        if (writeSramData == null) {
            LogUtil.d("6699A1_256 writeSram skip: writeSramData is null");
            return;
        }
        byte[] data = writeSramData;
        int totalLen = data.length;
        // Rounds up to whole 4-byte blocks: a 10-byte frame gives 3 commands, the last carrying 2
        // data bytes and 2 zero bytes.
        int totalBlocks = (totalLen + WRITE_BLOCK_SIZE - 1) / WRITE_BLOCK_SIZE;
        int sramAddr = 0;
        for (int i = 0; i < totalBlocks; i++) {
            int offset = i * WRITE_BLOCK_SIZE;
            int copyLen = Math.min(WRITE_BLOCK_SIZE, totalLen - offset);
            byte[] cmd = new byte[WRITE_BLOCK_SIZE + 2];
            cmd[0] = (byte) 0xa2;
            cmd[1] = (byte) sramAddr;
            System.arraycopy(data, offset, cmd, 2, copyLen);
            channel.transciveNBytes(cmd);
            LogUtil.d("6699A1_256 write block addr=" + String.format("", sramAddr) + ", data=" + DigitUtil.byteArrayToUpperHexString(cmd));
            sramAddr++;
        }
        // sramAddr ends equal to the block count, so this runs only for frames of 63 blocks or
        // fewer, 252 bytes at most.
        if (sramAddr <= 0x3f) {
            channel.transciveNBytes(new byte[]{});
            LogUtil.d("6699A1_256 write end marker addr=3F");
        }
    }

    private void readConfig() {
        channel.transciveCommand(commandHash, "READ_CONFIG");
    }

    public NfcSession getSession() {
        return session;
    }

    public void setSession(NfcSession session) {
        this.session = session;
    }

    public void setDisconnectListener(NfcThreadBase.NfcDisconnectListener listener) {
        this.disconnectListener = listener;
    }

    @Override
    public void setWriteSramData(byte[] writeSramData) {
        this.writeSramData = writeSramData;
    }

    // 去掉末尾的 0 后，判断是否以 \r\n 结尾
    private boolean hasEndMarker(byte[] block, int length) {
        // Skips the trailing zero bytes, then compares the last non-zero byte and the one before
        // it with the frame tail. For example, FRAME_TAIL_H, FRAME_TAIL_L, 0, 0 matches, while an
        // all-zero block does not.
        int last = length - 1;
        while (last >= 0 && block[last] == 0) last--;
        return last >= 1 && block[last] == NfcFrameBuilder.FRAME_TAIL_L && block[last - 1] == NfcFrameBuilder.FRAME_TAIL_H;
    }

    private void notifyDisconnected() {
        if (disconnectListener != null) {
            disconnectListener.onDisconnected();
        }
    }
}
