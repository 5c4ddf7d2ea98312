package com.ttlock.bl.sdk.nfc;

import android.nfc.Tag;

import com.ttlock.bl.sdk.nfc.callback.NfcCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcCallbackDispatcher;
import com.ttlock.bl.sdk.nfc.callback.NfcGetStateCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcInitCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcLockCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcResetCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcUnlockCallback;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcOperationType;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcTransport;
import com.ttlock.bl.sdk.nfc.protocol.internal.NfcAThread;
import com.ttlock.bl.sdk.nfc.protocol.internal.NfcSramTransport;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

/**
 * NFC passive lock API.
 */
public class NfcPassiveLock {
    private static final int nfcMode = NfcAThread.MODE_6699_A1_256;

    /**
     * A factory interface used to customise the default transport implementation of passive lock operations.
     */
    public interface NfcTransportFactory {
        /**
         * Creates a transport for the given tag and NFC mode.
         *
         * @param tag            the tag to communicate with
         * @param nfcMode        the NFC mode identifier
         * @return the created transport
         */
        NfcTransport create(Tag tag, int nfcMode);
    }

    private static NfcTransportFactory sTransportFactory;

    /**
     * Returns a transport from the custom factory if one is set, otherwise the default SRAM transport.
     *
     * @param tag     tag to communicate with
     * @param nfcMode mode identifier
     * @return the transport instance
     */
    static NfcTransport createTransport(Tag tag, int nfcMode) {
        if (sTransportFactory != null) {
            return sTransportFactory.create(tag, nfcMode);
        }
        return new NfcSramTransport(tag, nfcMode);
    }

    /**
     * Provides a custom transport factory used internally by the passive lock.
     *
     * @param factory the factory to use
     */
    public static void setTransportFactory(NfcTransportFactory factory) {
        sTransportFactory = factory;
    }

    /**
     * Initialises NFC lock using a tag received from the system.
     *
     * @param tag      tag object obtained from NFC intent
     * @param callback callback invoked on success or failure
     */
    public static void initLock(Tag tag, NfcInitCallback callback) {
        if (tag == null) {
            if (callback != null) {
                NfcCallbackDispatcher.postFail(callback, NfcPassiveLockError.NFC_SYSTEM_UNAVAILABLE);
            }
            return;
        }

        if (callback == null) {
            LogUtil.w("initLock: callback is null", true);
            return;
        }

        byte[] tagId = tag.getId();
        if (tagId == null || tagId.length == 0) {
            NfcCallbackDispatcher.postFail(callback, NfcPassiveLockError.NFC_SYSTEM_UNAVAILABLE);
            return;
        }

        NfcPassiveLockData passiveLockData = new NfcPassiveLockData();
        passiveLockData.setLockMac(DigitUtil.getMacByByte(tagId));

        startSession(tag, passiveLockData, NfcOperationType.INIT_LOCK, callback);
    }

    /**
     * Unlocks passive NFC lock using the encoded payload.
     *
     * @param tag           tag object from Android system
     * @param encodedData   encoded lock payload
     * @param callback      unlock callback
     */
    public static void unlock(Tag tag, String encodedData, NfcUnlockCallback callback) {
        startOperation(tag, encodedData, NfcOperationType.UNLOCK, callback);
    }

    /**
     * Locks passive NFC lock.
     *
     * @param tag         tag object from Android system
     * @param encodedData encoded lock payload
     * @param callback    lock callback
     */
    public static void lock(Tag tag, String encodedData, NfcLockCallback callback) {
        startOperation(tag, encodedData, NfcOperationType.LOCK, callback);
    }

    /**
     * Queries passive NFC lock switch state.
     *
     * @param tag         tag object from Android system
     * @param encodedData encoded lock payload
     * @param callback    state query callback
     */
    public static void getLockSwitchState(Tag tag, String encodedData, NfcGetStateCallback callback) {
        startOperation(tag, encodedData, NfcOperationType.GET_SWITCH_STATE, callback);
    }

    /**
     * Resets passive NFC lock.
     *
     * @param tag         tag object from Android system
     * @param encodedData encoded lock payload
     * @param callback    reset callback
     */
    public static void resetLock(Tag tag, String encodedData, NfcResetCallback callback) {
        startOperation(tag, encodedData, NfcOperationType.RESET_LOCK, callback);
    }

    private static void startOperation(Tag tag, String encodedData, NfcOperationType type, NfcCallback callback) {
        if (!validateParams(tag, encodedData, callback)) {
            return;
        }

        NfcPassiveLockData passiveLockData = EncryptionUtil.parseLockData(encodedData);
        if (passiveLockData == null) {
            NfcCallbackDispatcher.postFail(callback, NfcPassiveLockError.UNKNOWN);
            return;
        }

        startSession(tag, passiveLockData, type, callback);
    }

    private static boolean validateParams(Tag tag, String encodedData, NfcCallback callback) {
        if (tag == null) {
            if (callback != null) {
                NfcCallbackDispatcher.postFail(callback, NfcPassiveLockError.NFC_SYSTEM_UNAVAILABLE);
            }
            return false;
        }

        if (encodedData == null) {
            if (callback != null) {
                NfcCallbackDispatcher.postFail(callback, NfcPassiveLockError.UNKNOWN);
            }
            return false;
        }

        if (callback == null) {
            LogUtil.w("callback is null", true);
            return false;
        }
        return true;
    }

    private static void startSession(Tag tag, NfcPassiveLockData passiveLockData, NfcOperationType type, NfcCallback callback) {
        NfcSession session = new NfcSession(type, tag.getId(), passiveLockData, callback);
        byte[] initFrame = session.init();
        if (initFrame == null) {
            NfcCallbackDispatcher.postFail(callback, NfcPassiveLockError.UNKNOWN);
            return;
        }

        NfcTransport transport = createTransport(tag, nfcMode);
        transport.sendFrame(initFrame, session);
    }
}
