/*
 * Holds the state of one NFC operation on a lock. init() picks a login path from the operation
 * type, loads the AES key and a token from the card id or the lock data, and returns the first
 * frame to send, or null when setup fails. Callers then read the current token and keys, store
 * keys and tokens learned later through the setters, switch to a fallback user token with
 * pollNextUserToken(), and flag the end with markCompleted(). The class does no I/O itself; it
 * only builds the opening frame through NfcFrameEncoder.
 */
package com.ttlock.bl.sdk.nfc.protocol.session;

import com.ttlock.bl.sdk.nfc.callback.NfcCallback;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameEncoder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcOperationType;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcProtocol;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayDeque;
import java.util.Queue;

public class NfcSession {

    /**
     * Fixed at construction; it decides which branch init() takes.
     */
    private final NfcOperationType operationType;
    private final byte[] cardId;
    private final NfcPassiveLockData lockData;
    private final NfcCallback callback;

    /**
     * randomKey, adminToken, userToken and plainAesKey are never filled by init(); they stay null
     * until a caller uses the matching setter.
     */
    private byte[] randomKey;
    /**
     * Null until init() or updateAesKey sets it; INIT_LOCK derives it from the card id, and the
     * other supported types take it from lockData.
     */
    private byte[] aesKey;
    private byte[] currentToken;
    private byte[] adminToken;
    private byte[] userToken;
    private byte[] plainAesKey;
    /**
     * True only when init() chose a user token; pollNextUserToken refuses to move on otherwise.
     */
    private boolean userFlow;
    /**
     * Created only in the user-token branch, so it stays null in the admin, reset and INIT_LOCK
     * paths.
     */
    private Queue<byte[]> userTokenQueue;
    /**
     * volatile so that a flag set by markCompleted on one thread is seen by isCompleted on
     * another.
     */
    private volatile boolean completed;

    public NfcSession(NfcOperationType operationType,
                      byte[] cardId,
                      NfcPassiveLockData lockData,
                      NfcCallback callback) {
        // The arrays and lock data are stored as given, not copied, so later changes made by the
        // caller show through here.
        this.operationType = operationType;
        this.cardId = cardId;
        this.lockData = lockData;
        this.callback = callback;

    }

    /**
     * Returns null for unsupported types and for any missing key or token. Until it succeeds,
     * getAesKey and getCurrentToken return null unless updateAesKey was called. Calling it again
     * repeats the setup and, in the user-token flow, replaces the queue.
     */
    public byte[] init() {
        switch (operationType) {
            case INIT_LOCK:
                // The key is set before the frame is built so later steps can use it; this branch
                // loads no token.
                aesKey = NfcProtocol.calcDefaultAesKey(cardId);
                //先查版本
                return NfcFrameEncoder.buildQueryVersionFrame(cardId, (byte) 1);
            case RESET_LOCK:
                return initResetFlow();
            case UNLOCK:
            case LOCK:
            case GET_SWITCH_STATE:
                return initTokenFlow();
            default:
                LogUtil.w("NfcSession init: unsupported type " + operationType, true);
                return null;
        }
    }

    /**
     * 清空流程从 lockData 直接取 adminToken 登录
     */
    private byte[] initResetFlow() {
        if (this.lockData == null) {
            LogUtil.w("NfcSession: lockData is null", true);
            return null;
        }
        byte[] decodeAesKey = this.lockData.getAesKeyBytes();
        if (decodeAesKey == null) {
            LogUtil.w("NfcSession: aesKey decode failed", true);
            return null;
        }
        this.aesKey = decodeAesKey;

        byte[] decodeAdminToken = this.lockData.getAdminTokenBytes();
        // An empty admin token counts as missing, and unlike initTokenFlow there is no user-token
        // fallback here.
        if (decodeAdminToken != null && decodeAdminToken.length > 0) {
            this.currentToken = decodeAdminToken;
            return NfcFrameEncoder.buildAdminLoginRequestFrame(this.aesKey, (byte) 1);
        }
        LogUtil.w("NfcSession: token decode failed", true);
        return null;
    }

    /**
     * 持久 token 流程从 lockData 取 userToken/adminToken 登录。
     */
    private byte[] initTokenFlow() {
        if (this.lockData == null) {
            LogUtil.w("NfcSession: lockData is null", true);
            return null;
        }
        byte[] decodeAesKey = this.lockData.getAesKeyBytes();
        if (decodeAesKey == null) {
            LogUtil.w("NfcSession: aesKey decode failed", true);
            return null;
        }
        this.aesKey = decodeAesKey;

        byte[] decodeTokenUser = this.lockData.getUserTokenBytes();
        byte[] decodeToken = this.lockData.getAdminTokenBytes();

        // 优先尝试 userToken
        if (decodeTokenUser != null && decodeTokenUser.length > 0) {
            this.userFlow = true;
            // The queue order is user, then last, then next token; lock data with a user and a
            // next token but no last one gives [user, next].
            this.userTokenQueue = new ArrayDeque<>();
            this.userTokenQueue.offer(decodeTokenUser);

            // 如果包含上一次 token，准备上一组
            byte[] decodeTokenLast = this.lockData.getLastUserTokenBytes();
            if (decodeTokenLast != null && decodeTokenLast.length > 0) {
                this.userTokenQueue.offer(decodeTokenLast);
            }

            // 如果包含下一次 token，也加入队列
            byte[] decodeTokenNext = this.lockData.getNextUserTokenBytes();
            if (decodeTokenNext != null && decodeTokenNext.length > 0) {
                this.userTokenQueue.offer(decodeTokenNext);
            }

            // The first entry is taken out at once, so the queue holds only the fallbacks; with
            // [user, next] the login uses user, and one later pollNextUserToken switches to next.
            this.currentToken = this.userTokenQueue.poll();
            return NfcFrameEncoder.buildUserLoginRequestFrame(this.aesKey, (byte) 1);
        }

        // userToken 为空且有 adminToken 则以 admin 身份登录
        if (decodeToken != null && decodeToken.length > 0) {
            // Reached only when the user token is null or empty; the admin login never uses the
            // queue.
            this.userFlow = false;
            this.currentToken = decodeToken;
            return NfcFrameEncoder.buildAdminLoginRequestFrame(this.aesKey, (byte) 1);
        }

        LogUtil.w("NfcSession: token decode failed", true);
        return null;
    }


    /**
     * Moves currentToken to the next queued fallback and returns true. It returns false and leaves
     * currentToken unchanged when not in a user flow or when the queue is spent; with [user, last,
     * next] it succeeds twice, then fails.
     */
    public boolean pollNextUserToken() {
        if (!this.userFlow || this.userTokenQueue == null || this.userTokenQueue.isEmpty()) {
            return false;
        }
        byte[] nextToken = this.userTokenQueue.poll();
        if (nextToken == null) {
            return false;
        }
        this.currentToken = nextToken;
        return true;
    }

    public void markCompleted() {
        this.completed = true;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public NfcOperationType getOperationType() {
        return operationType;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    public byte[] getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(byte[] randomKey) {
        this.randomKey = randomKey;
    }

    public byte[] getCurrentToken() {
        return currentToken;
    }

    public byte[] getAdminToken() {
        return adminToken;
    }

    public void setAdminToken(byte[] adminToken) {
        this.adminToken = adminToken;
    }

    public byte[] getUserToken() {
        return userToken;
    }

    public void setUserToken(byte[] userToken) {
        this.userToken = userToken;
    }

    public byte[] getPlainAesKey() {
        return plainAesKey;
    }

    public void setPlainAesKey(byte[] plainAesKey) {
        this.plainAesKey = plainAesKey;
    }

    public boolean isUserFlow() {
        return userFlow;
    }

    public NfcCallback getCallback() {
        return callback;
    }

    public NfcPassiveLockData getLockData() {
        return lockData;
    }

    /**
     * Replaces the key used for later frames; the old key is not kept.
     */
    public void updateAesKey(byte[] newKey) {
        this.aesKey = newKey;
    }
}
