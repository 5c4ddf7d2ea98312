/*
 * Stand-in for the lock/meter SDK's NfcFrameEncoder (no registry serves it): the request frames,
 * each an NfcFrameBuilder frame whose payload is AES-encrypted with the session key. Tokens and
 * login randoms are 8 bytes; a login proof is EncryptionUtil.getCheckSum(random, token), and a
 * proof that cannot be made gives a null frame.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class NfcFrameEncoder {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] buildQueryVersionFrame(byte[] cardId, byte seq) {
        return frame(seq, NfcCommand.QUERY_VERSION, new byte[0], NfcProtocol.calcDefaultAesKey(cardId));
    }

    public static byte[] buildQueryLockInfoFrame(byte[] aesKey, byte seq) {
        return frame(seq, NfcCommand.QUERY_LOCK_INFO, new byte[0], aesKey);
    }

    /** Makes the lock's new key, keeps it in the session and sends it under the current key. */
    public static byte[] buildSetAesKeyFrame(NfcSession session, byte seq) {
        byte[] plainAesKey = randomBytes(16);
        session.setPlainAesKey(plainAesKey);
        return frame(seq, NfcCommand.SET_AES_KEY, plainAesKey, session.getAesKey());
    }

    /** Makes the admin and user tokens, keeps them in the session and sends both. */
    public static byte[] buildSetCommunicationTokenFrame(NfcSession session, byte seq) {
        session.setAdminToken(randomBytes(8));
        session.setUserToken(randomBytes(8));
        return frame(seq, NfcCommand.SET_COMMUNICATION_TOKEN,
                DigitUtil.byteMerger(session.getAdminToken(), session.getUserToken()), session.getAesKey());
    }

    public static byte[] buildAdminLoginRequestFrame(byte[] aesKey, byte seq) {
        return frame(seq, NfcCommand.ADMIN_LOGIN_REQUEST, new byte[0], aesKey);
    }

    public static byte[] buildUserLoginRequestFrame(byte[] aesKey, byte seq) {
        return frame(seq, NfcCommand.USER_LOGIN_REQUEST, new byte[0], aesKey);
    }

    public static byte[] buildLoginConfirmFrame(byte[] aesKey, byte[] token, byte[] randomKey, byte seq) {
        byte[] proof = EncryptionUtil.getCheckSum(randomKey, token);
        return proof == null ? null : frame(seq, NfcCommand.LOGIN_CONFIRM, proof, aesKey);
    }

    public static byte[] buildUnlockFrame(byte[] aesKey, byte[] token, byte[] randomKey, byte[] nextUserToken, byte seq) {
        return switchFrame(NfcCommand.UNLOCK, aesKey, token, randomKey, nextUserToken, seq);
    }

    public static byte[] buildLockFrame(byte[] aesKey, byte[] token, byte[] randomKey, byte[] nextUserToken, byte seq) {
        return switchFrame(NfcCommand.LOCK, aesKey, token, randomKey, nextUserToken, seq);
    }

    public static byte[] buildQueryLockStateFrame(byte[] aesKey, byte[] token, byte[] randomKey, byte seq) {
        byte[] proof = EncryptionUtil.getCheckSum(randomKey, token);
        return proof == null ? null : frame(seq, NfcCommand.QUERY_LOCK_STATE, proof, aesKey);
    }

    public static byte[] buildResetFrame(byte[] aesKey, byte seq) {
        return frame(seq, NfcCommand.FACTORY_RESET, new byte[0], aesKey);
    }

    /** Proof, then the time in seconds (4 bytes), then the next user token when there is one. */
    private static byte[] switchFrame(NfcCommand command, byte[] aesKey, byte[] token, byte[] randomKey,
                                      byte[] nextUserToken, byte seq) {
        byte[] proof = EncryptionUtil.getCheckSum(randomKey, token);
        if (proof == null) {
            return null;
        }
        byte[] time = ByteBuffer.allocate(4).putInt((int) (System.currentTimeMillis() / 1000)).array();
        byte[] payload = DigitUtil.byteMerger(proof, time);
        if (nextUserToken != null) {
            payload = DigitUtil.byteMerger(payload, nextUserToken);
        }
        return frame(seq, command, payload, aesKey);
    }

    private static byte[] frame(byte seq, NfcCommand command, byte[] plain, byte[] aesKey) {
        byte[] encrypted = AESUtil.aesEncrypt(plain, aesKey);
        return encrypted == null ? null : NfcFrameBuilder.build(seq, command.getCode(), encrypted);
    }

    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
