/*
 * Turns one raw tag reply into the next step of the current NFC operation. decode checks header,
 * version and CRC-8 and decrypts the payload with a key picked by command; dispatchByCommand reads
 * the status byte and routes by command. Handlers read and update the shared NfcSession, then
 * either give the updater the next request frame, built by NfcFrameEncoder with sequence plus one,
 * or post a result or failure and mark the session completed. Initialisation runs QUERY_VERSION,
 * QUERY_LOCK_INFO, SET_AES_KEY, SET_COMMUNICATION_TOKEN; lock, unlock, reset and state queries run
 * login request, login confirm, then the command.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

import com.ttlock.bl.sdk.nfc.NfcLockSwitchState;
import com.ttlock.bl.sdk.nfc.NfcPassiveLockError;
import com.ttlock.bl.sdk.nfc.callback.NfcCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcCallbackDispatcher;
import com.ttlock.bl.sdk.nfc.callback.NfcGetStateCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcInitCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcLockCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcResetCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcUnlockCallback;
import com.ttlock.bl.sdk.nfc.model.NfcInitResult;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockToken;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;

public final class NfcFrameDecoder {
    /**
     * Bytes before the payload: two header bytes, version, sequence, command and payload length;
     * the payload starts at this offset.
     */
    private static final int FRAME_HEADER_LEN = 6;
    private NfcFrameDecoder() {}

    /**
     * Decodes a tag response and dispatches it by command.
     */
    public static void decodeAndDispatch(byte[] rawData, NfcSession session, WriteSramDataUpdater updater) {
        // A null result means the frame was dropped; of those cases only CRC failures and some
        // decryption failures reach the callback, the rest pass silently.
        ParsedNfcResponse resp = decode(rawData, session);
        if (resp != null) {
            dispatchByCommand(resp, session, updater);
        }
    }

    /**
     * Parses NFC frame: header, version, seq, cmd, payload, crc.
     * AES decrypts payload with the session's aesKey or plain aesKey as needed.
     */
    private static ParsedNfcResponse decode(byte[] rawData, NfcSession session) {
        // Shorter input cannot hold the six header bytes read below, so it is dropped without any
        // callback.
        if (rawData == null || rawData.length < FRAME_HEADER_LEN) {
            return null;
        }

        LogUtil.d("rawData:" + DigitUtil.byteArrayToUpperHexString(rawData));
        byte h1 = rawData[0];
        byte h2 = rawData[1];

        if (h1 != NfcFrameBuilder.FRAME_HEADER_H || h2 != NfcFrameBuilder.FRAME_HEADER_L) {
            return null;
        }

        byte version = rawData[2];
        if (version != NfcFrameBuilder.FRAME_VERSION) {
            return null;
        }

        byte seq = rawData[3];
        byte cmd = rawData[4];
        // The length byte is read unsigned, so it ranges from 0 to 255.
        int valueLen = rawData[5] & 0xFF;

        // The CRC sits right after the payload: a 16-byte payload puts it at index 22, so the
        // frame must be at least 23 bytes long. The CR LF tail is not checked.
        int crcIndex = FRAME_HEADER_LEN + valueLen;
        if (crcIndex >= rawData.length) {
            return null;
        }
        byte crcRecv = rawData[crcIndex];
        // Recomputed over bytes 0 to crcIndex - 1, the same span NfcFrameBuilder covers when
        // sending.
        byte crcCalc = NfcCrc8.calc(rawData, crcIndex);
        if (crcCalc != crcRecv) {
            LogUtil.d("CRC check failed");
            NfcCallbackDispatcher.postFail(session.getCallback(), NfcPassiveLockError.CRC);
            return null;
        }

        // A zero-length payload comes back empty without decryption; dispatchByCommand then
        // ignores it because there is no status byte.
        if (valueLen <= 0) {
            return new ParsedNfcResponse(version, seq, cmd, valueLen, new byte[0]);
        }
        byte[] decryptValue = new byte[valueLen];
        System.arraycopy(rawData, FRAME_HEADER_LEN, decryptValue, 0, valueLen);

        // SET_AES_KEY and SET_COMMUNICATION_TOKEN replies use the session's plain key, all others
        // its current AES key; anything but a 16-byte key drops the frame with no callback.
        byte[] aesKeyBytes = resolveAesKey(session, cmd);
        if (aesKeyBytes == null || aesKeyBytes.length != 16) {
            return null;
        }

        byte[] decrypted = AESUtil.aesDecrypt(decryptValue, aesKeyBytes);
        // A WAKE_UP reply that fails to decrypt is dropped quietly; other commands report
        // NOT_IN_SETTING_MODE while initialising and DECRYPTION otherwise.
        if (decrypted == null) {
            if (cmd != NfcCommand.WAKE_UP.getCode()) {
                NfcPassiveLockError error = session.getOperationType() == NfcOperationType.INIT_LOCK
                        ? NfcPassiveLockError.NOT_IN_SETTING_MODE
                        : NfcPassiveLockError.DECRYPTION;
                NfcCallbackDispatcher.postFail(session.getCallback(), error);
            }
            return null;
        }

        // The length is taken from the decrypted bytes, not from the length byte on the wire.
        return new ParsedNfcResponse(version, seq, cmd, decrypted.length, decrypted);
    }

    /**
     * Routes decoded payload based on command and session operation.
     */
    private static void dispatchByCommand(ParsedNfcResponse resp, NfcSession session, WriteSramDataUpdater updater) {
        if (resp == null) {
            return;
        }

        // The command is widened unsigned so the hex log and fromCode see 0x00 to 0xFF.
        int cmdInt = resp.getCommand() & 0xFF;
        byte seq = resp.getSeq();
        byte[] payload = resp.getPayload();
        // payload[0] is the lock's status byte; any command data is read from index 1.
        if(payload == null || payload.length < 1){
            return;
        }
        NfcOperationType opType = session.getOperationType();

        // A nonzero status ends handling of this reply; the error is looked up from the unsigned
        // status value.
        int errorCode = payload[0];
        if (errorCode != 0) {
            NfcPassiveLockError error = NfcPassiveLockError.fromCode(payload[0] & 0xFF);
            LogUtil.d("cmd=0x" + Integer.toHexString(cmdInt) + " error=" + (payload[0] & 0xFF));
            // A token error during a user unlock may be retried with the next user token; the
            // failure is posted only when no retry was queued and an operation is running, so
            // errors under NONE are only logged.
            if (!tryRetryUserToken(error, opType, cmdInt, seq, session, updater)
                    && opType != NfcOperationType.NONE) {
                NfcCallbackDispatcher.postFail(session.getCallback(), error);
            }
            return;
        }

        LogUtil.d(DigitUtil.byteToHex((byte)cmdInt) + " SUCCESS");

        // The next request uses the reply's sequence plus one, wrapping at a byte: 0x05 gives 0x06
        // and 0xFF gives 0x00.
        byte nextSeq = (byte) ((seq & 0xFF) + 1);

        // Unknown codes, and known ones such as WAKE_UP or QUERY_FEATURE that have no case below,
        // end the exchange without a new frame.
        NfcCommand command = NfcCommand.fromCode(cmdInt);
        if(command == null){
            return;
        }
        switch (command){
            case ADMIN_LOGIN_REQUEST:
            case USER_LOGIN_REQUEST:
                handleLoginRequest(payload, opType, session, nextSeq, updater);
                break;

            case LOGIN_CONFIRM:
                handleLoginConfirm(opType, session, nextSeq, updater);
                break;

            case LOCK:
                handleLock(payload, session, nextSeq, updater);
                break;

            case UNLOCK:
                handleUnlock(payload, session, nextSeq, updater);
                break;

            case QUERY_VERSION:
            case QUERY_LOCK_INFO:
            case SET_AES_KEY:
            case SET_COMMUNICATION_TOKEN:
                handleInitLockStep(command, payload, session, nextSeq, updater);
                break;
            case FACTORY_RESET:
                handleFactoryReset(session);
                break;
            case QUERY_LOCK_STATE:
                handleQueryLockState(payload, opType, session);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the session's callback only when it is an instance of the requested type, else null,
     * so a handler never posts to a callback of the wrong kind; several handlers pass that null on
     * to NfcCallbackDispatcher as is.
     */
    private static <T> T getCallback(NfcSession session, Class<T> type) {
        if (session == null || type == null) {
            return null;
        }
        NfcCallback callback = session.getCallback();
        return type.isInstance(callback) ? type.cast(callback) : null;
    }

    /**
     * A FACTORY_RESET reply counts only in a RESET_LOCK operation; it posts success and completes
     * the session, with no further frame.
     */
    private static void handleFactoryReset(NfcSession session) {
        if (session.getOperationType() != NfcOperationType.RESET_LOCK) {
            return;
        }
        NfcCallbackDispatcher.postResetSuccess(getCallback(session, NfcResetCallback.class));
        session.markCompleted();
    }

    /**
     * Last step of initialisation: writes the plain AES key and the admin and user tokens from the
     * session into the lock data in encoded form, encodes the whole lock data and posts it.
     * Success needs an NfcInitCallback and a non-null encoding; otherwise UNKNOWN is posted. The
     * session is marked completed on either path.
     */
    private static void handleInitLockComplete(NfcSession session) {
        NfcPassiveLockData lockData = session.getLockData();
        if (session.getPlainAesKey() != null) {
            lockData.setAesKeyStr(DigitUtil.encodeAesKey(session.getPlainAesKey()));
        }
        if (session.getAdminToken() != null) {
            lockData.setAdminToken(EncryptionUtil.encodeLockData(session.getAdminToken()));
        }
        if (session.getUserToken() != null) {
            lockData.setUserToken(EncryptionUtil.encodeLockData(session.getUserToken()));
        }

        String encoded = lockData.encodeNfcData();
        NfcInitCallback callback = getCallback(session, NfcInitCallback.class);
        if (callback != null && encoded != null) {
            NfcCallbackDispatcher.postInitSuccess(callback,
                    new NfcInitResult(lockData.getLockName(), lockData.getLockMac(), encoded));
        } else {
            NfcCallbackDispatcher.postFail(session.getCallback(), NfcPassiveLockError.UNKNOWN);
        }
        session.markCompleted();
    }

    /**
     * Each acknowledged init step queues the next one, so the order is fixed: QUERY_VERSION,
     * QUERY_LOCK_INFO, SET_AES_KEY, SET_COMMUNICATION_TOKEN. Replies outside an INIT_LOCK
     * operation are ignored.
     */
    private static void handleInitLockStep(NfcCommand command, byte[] payload,
                                           NfcSession session, byte nextSeq, WriteSramDataUpdater updater) {
        if (session.getOperationType() != NfcOperationType.INIT_LOCK) {
            return;
        }
        if (command == NfcCommand.QUERY_VERSION) {
            NfcPayloadParser.fillVersionInfo(payload, session.getLockData());
            // Lock info is still requested with the session's current AES key, since the new key
            // is not sent until the next step.
            updateNextFrame(updater, NfcFrameEncoder.buildQueryLockInfoFrame(session.getAesKey(), nextSeq));
        } else if (command == NfcCommand.QUERY_LOCK_INFO) {
            NfcPayloadParser.fillLockInfo(payload, session.getLockData());
            updateNextFrame(updater, NfcFrameEncoder.buildSetAesKeyFrame(session, nextSeq));
        } else if (command == NfcCommand.SET_AES_KEY) {
            // Once the lock acknowledges the new key, the plain key is passed to
            // session.updateAesKey before the token frame is built.
            session.updateAesKey(session.getPlainAesKey());
            updateNextFrame(updater, NfcFrameEncoder.buildSetCommunicationTokenFrame(session, nextSeq));
        } else if (command == NfcCommand.SET_COMMUNICATION_TOKEN) {
            handleInitLockComplete(session);
        }
    }

    /**
     * After a LOCK acknowledgement, reports payload[1] as progress (0 if absent) and queues a
     * QUERY_LOCK_STATE frame; completion is then decided by handleQueryLockState.
     */
    private static void handleLock(byte[] payload, NfcSession session, byte nextSeq, WriteSramDataUpdater updater) {
        if (session.getOperationType() != NfcOperationType.LOCK) {
            return;
        }
        int progress = payload.length > 1 ? (payload[1] & 0xFF) : 0;
        NfcCallbackDispatcher.postChargingProgress(getCallback(session, NfcLockCallback.class), progress);
        updateNextFrame(updater, NfcFrameEncoder.buildQueryLockStateFrame(session.getAesKey(), session.getCurrentToken(),
                session.getRandomKey(), nextSeq));
    }

    /**
     * Chooses the command that follows a successful login from the operation type; INIT_LOCK and
     * NONE queue nothing. Lock and unlock frames also carry the decoded next user token, which is
     * null when none is set.
     */
    private static void handleLoginConfirm(NfcOperationType opType, NfcSession session,
                                           byte nextSeq, WriteSramDataUpdater updater) {
        if (opType == NfcOperationType.UNLOCK) {
            updateNextFrame(updater, NfcFrameEncoder.buildUnlockFrame(session.getAesKey(),
                    session.getCurrentToken(), session.getRandomKey(),
                    session.getLockData().getNextUserTokenBytes(), nextSeq));
        } else if (opType == NfcOperationType.LOCK) {
            updateNextFrame(updater, NfcFrameEncoder.buildLockFrame(session.getAesKey(),
                    session.getCurrentToken(), session.getRandomKey(),
                    session.getLockData().getNextUserTokenBytes(), nextSeq));
        } else if (opType == NfcOperationType.RESET_LOCK) {
            updateNextFrame(updater, NfcFrameEncoder.buildResetFrame(session.getAesKey(), nextSeq));
        } else if (opType == NfcOperationType.GET_SWITCH_STATE) {
            updateNextFrame(updater, NfcFrameEncoder.buildQueryLockStateFrame(session.getAesKey(),
                    session.getCurrentToken(), session.getRandomKey(), nextSeq));
        }

    }

    /**
     * The login request reply carries the lock's random key in payload bytes 1 to 8; it is stored
     * on the session because every later frame of the operation is built with it.
     * Arrays.copyOfRange pads with zeros if the payload is shorter than 9 bytes.
     */
    private static void handleLoginRequest(byte[] payload, NfcOperationType opType,
                                           NfcSession session, byte nextSeq, WriteSramDataUpdater updater) {
        if (opType == NfcOperationType.UNLOCK ||
                opType == NfcOperationType.LOCK ||
                opType == NfcOperationType.RESET_LOCK ||
                opType == NfcOperationType.GET_SWITCH_STATE) {
            session.setRandomKey(Arrays.copyOfRange(payload, 1, 9));
            updateNextFrame(updater, NfcFrameEncoder.buildLoginConfirmFrame(session.getAesKey(),
                    session.getCurrentToken(), session.getRandomKey(), nextSeq));
        }
    }

    /**
     * Handles QUERY_LOCK_STATE replies; it queues no new frame, so reaching 100 percent here is
     * the only way lock or unlock complete.
     */
    private static void handleQueryLockState(byte[] payload, NfcOperationType opType, NfcSession session) {
        if (opType == NfcOperationType.UNLOCK || opType == NfcOperationType.LOCK) {
            // Lock and unlock need the status, switch-state and progress bytes; shorter replies
            // are ignored.
            if (payload.length < 3) {
                return;
            }
            int lockSwitchState = payload[1] & 0xFF;
            int progress = payload[2] & 0xFF;

            if (session.getLockData() != null) {
                // The switch state is stored before any callback check, so it updates even when
                // the callback type does not match.
                session.getLockData().setState(lockSwitchState);
            }

            if (opType == NfcOperationType.UNLOCK) {
                NfcUnlockCallback callback = getCallback(session, NfcUnlockCallback.class);
                // With a callback of another type nothing is posted and the session is not
                // completed; the lock branch below behaves the same way.
                if (callback != null) {
                    NfcCallbackDispatcher.postChargingProgress(callback, progress);
                    // At 100 percent or more the unlock succeeds: the encoded current token and
                    // the stored next user token are packed into an NfcPassiveLockToken and
                    // encoded with the lock MAC for the callback.
                    if (progress >= 100 && session.getLockData() != null) {
                        NfcPassiveLockToken tokenResult = new NfcPassiveLockToken(
                                EncryptionUtil.encodeLockData(session.getCurrentToken()),
                                session.getLockData().getNextUserToken());
                        NfcCallbackDispatcher.postUnlockSuccess(callback,
                                EncryptionUtil.encodeNfcPassiveLockData(
                                        session.getLockData().getLockMac(), tokenResult));
                        session.markCompleted();
                    }
                }
            } else {
                NfcLockCallback callback = getCallback(session, NfcLockCallback.class);
                if (callback != null) {
                    NfcCallbackDispatcher.postChargingProgress(callback, progress);
                    if (progress >= 100) {
                        NfcCallbackDispatcher.postLockSuccess(callback);
                        session.markCompleted();
                    }
                }
            }
        } else if (opType == NfcOperationType.GET_SWITCH_STATE) {
            // State queries need only the status and switch-state bytes; the code is mapped
            // through convertLockSwitchState and the session completes at once.
            if (payload.length < 2) {
                return;
            }
            int lockSwitchState = payload[1] & 0xFF;
            NfcCallbackDispatcher.postGetStateSuccess(getCallback(session, NfcGetStateCallback.class),
                    convertLockSwitchState(lockSwitchState));
            session.markCompleted();
        }
    }

    /**
     * Mirrors handleLock for an UNLOCK acknowledgement: posts progress from payload[1] and queues
     * a state query with the session's key, token and random key.
     */
    private static void handleUnlock(byte[] payload, NfcSession session, byte nextSeq, WriteSramDataUpdater updater) {
        if (session.getOperationType() != NfcOperationType.UNLOCK) {
            return;
        }
        int progress = payload.length > 1 ? (payload[1] & 0xFF) : 0;
        NfcCallbackDispatcher.postChargingProgress(getCallback(session, NfcUnlockCallback.class), progress);
        updateNextFrame(updater, NfcFrameEncoder.buildQueryLockStateFrame(session.getAesKey(), session.getCurrentToken(),
                session.getRandomKey(), nextSeq));
    }

    /**
     * cmd arrives as a sign-extended byte; comparing it with getCode works here because 0x02 and
     * 0x03 are below 0x80.
     */
    private static byte[] resolveAesKey(NfcSession session, int cmd) {
        if (cmd == NfcCommand.SET_AES_KEY.getCode() || cmd == NfcCommand.SET_COMMUNICATION_TOKEN.getCode()) {
            return session.getPlainAesKey();
        }
        return session.getAesKey();
    }

    /**
     * Retries only a TOKEN error in a user-flow UNLOCK, at LOGIN_CONFIRM or UNLOCK, with an
     * updater present, and only if session.pollNextUserToken returns true. The same step is then
     * rebuilt with the reply's sequence plus one.
     */
    private static boolean tryRetryUserToken(NfcPassiveLockError error, NfcOperationType opType, int cmdInt,
                                             byte seq, NfcSession session, WriteSramDataUpdater updater) {
        if (error != NfcPassiveLockError.TOKEN
                || opType != NfcOperationType.UNLOCK
                || !session.isUserFlow()
                || updater == null
                || (cmdInt != NfcCommand.LOGIN_CONFIRM.getCode() && cmdInt != NfcCommand.UNLOCK.getCode())) {
            return false;
        }

        if (!session.pollNextUserToken()) {
            return false;
        }

        byte nextSeq = (byte) ((seq & 0xFF) + 1);
        byte[] retry;
        if (cmdInt == NfcCommand.LOGIN_CONFIRM.getCode()) {
            retry = NfcFrameEncoder.buildLoginConfirmFrame(session.getAesKey(),
                    session.getCurrentToken(), session.getRandomKey(), nextSeq);
        } else {
            retry = NfcFrameEncoder.buildUnlockFrame(session.getAesKey(), session.getCurrentToken(),
                    session.getRandomKey(), session.getLockData().getNextUserTokenBytes(), nextSeq);
        }
        updateNextFrame(updater, retry);
        // True only when a retry frame was queued, which suppresses the failure callback in
        // dispatchByCommand; a null frame lets the TOKEN error be posted.
        return retry != null;
    }

    /**
     * A null frame or updater is skipped, leaving whatever frame the updater held before.
     */
    private static void updateNextFrame(WriteSramDataUpdater updater, byte[] frame) {
        if (updater != null && frame != null) {
            updater.setWriteSramData(frame);
        }
    }

    /**
     * Codes 0 and 3 read as locked, 1 and 2 as unlocked, and any other value as unknown.
     */
    private static NfcLockSwitchState convertLockSwitchState(int state) {
        if (state == 0 || state == 3) {
            return NfcLockSwitchState.LOCKED;
        }
        if (state == 1 || state == 2) {
            return NfcLockSwitchState.UNLOCKED;
        }
        return NfcLockSwitchState.UNKNOWN;
    }
}
