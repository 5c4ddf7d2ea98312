/*
 * Stand-in for an NFC passive lock (the device, which cannot be had under Robolectric): a lock
 * that answers the SDK's frames, handed to NfcPassiveLock.setTransportFactory in place of the tag
 * link. It starts in setting mode, answering under the default key of its card id; initialising
 * gives it a key and tokens, a factory reset takes them away. Unlocking and locking take two state
 * queries to charge (50 and 100 percent); an unlock that carries the next user token makes that
 * the user token from then on.
 */
package com.ttlock.bl.sdk.nfc;

import android.nfc.Tag;

import com.ttlock.bl.sdk.nfc.protocol.command.NfcCommand;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcCrc8;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameBuilder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameDecoder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcProtocol;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcTransport;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;
import com.ttlock.bl.sdk.util.AESUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

public class StandInNfcLock implements NfcPassiveLock.NfcTransportFactory, NfcTransport {
    private static final int OK = 0, PERMISSION = 4, TOKEN = 5;

    private final byte[] defaultKey;
    private byte[] aesKey;
    private byte[] adminToken;
    private byte[] userToken;
    private byte[] random;
    private byte[] loginToken;
    private boolean loggedIn;
    private int switchState;
    private int targetState = -1;
    private int progress = 100;

    public StandInNfcLock(byte[] cardId) {
        defaultKey = NfcProtocol.calcDefaultAesKey(cardId);
    }

    @Override
    public NfcTransport create(Tag tag, int nfcMode) {
        return this;
    }

    /** 0 locked, 1 unlocked. */
    public synchronized int getSwitchState() {
        return switchState;
    }

    public synchronized boolean isInSettingMode() {
        return aesKey == null;
    }

    /**
     * Answers on a worker thread, frame after frame, as a tag held to the phone does. While it
     * charges, the lock asks for the last frame again, as the tag's write request does.
     */
    @Override
    public void sendFrame(byte[] frame, NfcSession session) {
        new Thread(() -> {
            byte[] next = frame;
            while (next != null && !session.isCompleted()) {
                byte[] reply = answer(next);
                byte[][] written = new byte[1][];
                NfcFrameDecoder.decodeAndDispatch(reply, session, data -> written[0] = data);
                next = written[0] != null ? written[0] : charging() ? next : null;
            }
        }).start();
    }

    private synchronized boolean charging() {
        return progress < 100;
    }

    synchronized byte[] answer(byte[] frame) {
        int length = frame[5] & 0xFF;
        if (frame[0] != NfcFrameBuilder.FRAME_HEADER_H || frame[1] != NfcFrameBuilder.FRAME_HEADER_L
                || NfcCrc8.calc(frame, 6 + length) != frame[6 + length]) {
            return null;
        }
        byte seq = frame[3];
        NfcCommand command = NfcCommand.fromCode(frame[4]);
        byte[] key = aesKey != null ? aesKey : defaultKey;
        byte[] plain = AESUtil.aesDecrypt(Arrays.copyOfRange(frame, 6, 6 + length), key);
        if (plain == null || command == null) {
            // A frame under another key gets an answer no key reads (not a whole AES block).
            return NfcFrameBuilder.build(seq, frame[4], new byte[1]);
        }
        switch (command) {
            case QUERY_VERSION:
                return reply(seq, frame[4], key, OK, text("NP1"), text("1.0"), text("1.0.0"));
            case QUERY_LOCK_INFO:
                return reply(seq, frame[4], key, OK, text("F1"), text("9F3C2A71"), text("5D1E0B44"), text("NFC_LOCK"));
            case SET_AES_KEY:
                aesKey = Arrays.copyOf(plain, 16);
                return reply(seq, frame[4], aesKey, OK);
            case SET_COMMUNICATION_TOKEN:
                adminToken = Arrays.copyOfRange(plain, 0, 8);
                userToken = Arrays.copyOfRange(plain, 8, 16);
                return reply(seq, frame[4], key, OK);
            case ADMIN_LOGIN_REQUEST:
            case USER_LOGIN_REQUEST:
                random = new byte[8];
                new SecureRandom().nextBytes(random);
                loginToken = command == NfcCommand.ADMIN_LOGIN_REQUEST ? adminToken : userToken;
                loggedIn = false;
                return reply(seq, frame[4], key, OK, random);
            case LOGIN_CONFIRM:
                loggedIn = provesToken(plain);
                return reply(seq, frame[4], key, loggedIn ? OK : TOKEN);
            case UNLOCK:
            case LOCK:
                if (!loggedIn || !provesToken(plain)) {
                    return reply(seq, frame[4], key, TOKEN);
                }
                if (plain.length >= 20 && loginToken == userToken) {
                    userToken = Arrays.copyOfRange(plain, 12, 20);
                }
                targetState = command == NfcCommand.UNLOCK ? 1 : 0;
                progress = 0;
                return reply(seq, frame[4], key, OK, new byte[]{0});
            case QUERY_LOCK_STATE:
                if (!loggedIn) {
                    return reply(seq, frame[4], key, PERMISSION);
                }
                if (progress < 100) {
                    progress += 50;
                    if (progress == 100) {
                        switchState = targetState;
                    }
                }
                return reply(seq, frame[4], key, OK, new byte[]{(byte) switchState, (byte) progress});
            case FACTORY_RESET:
                if (!loggedIn || loginToken != adminToken) {
                    return reply(seq, frame[4], key, PERMISSION);
                }
                aesKey = null;
                adminToken = null;
                userToken = null;
                loggedIn = false;
                return reply(seq, frame[4], key, OK);
            default:
                return reply(seq, frame[4], key, PERMISSION);
        }
    }

    private boolean provesToken(byte[] plain) {
        byte[] expected = EncryptionUtil.getCheckSum(random, loginToken);
        return expected != null && plain.length >= 8 && Arrays.equals(expected, Arrays.copyOf(plain, 8));
    }

    private static byte[] text(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[bytes.length + 1];
        out[0] = (byte) bytes.length;
        System.arraycopy(bytes, 0, out, 1, bytes.length);
        return out;
    }

    private static byte[] reply(byte seq, byte command, byte[] key, int result, byte[]... fields) {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        plain.write(result);
        for (byte[] field : fields) {
            plain.write(field, 0, field.length);
        }
        return NfcFrameBuilder.build(seq, command, AESUtil.aesEncrypt(plain.toByteArray(), key));
    }
}
