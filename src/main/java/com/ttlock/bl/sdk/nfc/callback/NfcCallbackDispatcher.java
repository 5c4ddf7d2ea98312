/*
 * Forwards operation results to callbacks by posting each call to the main-thread Handler. The
 * call therefore runs asynchronously on the UI thread, after the post method has already returned
 * to the caller. Each method returns silently when the callback is null.
 */
package com.ttlock.bl.sdk.nfc.callback;

import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.nfc.NfcLockSwitchState;
import com.ttlock.bl.sdk.nfc.NfcPassiveLockError;
import com.ttlock.bl.sdk.nfc.model.NfcInitResult;

/**
 * Utility to dispatch NFC callbacks on the main thread.
 */
public class NfcCallbackDispatcher {
    /**
     * The handler is created when the class loads and is bound to the main Looper, so every
     * callback runs on the UI thread whatever thread posted it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A null callback is dropped without logging, so a caller that passes null never learns of the
     * failure.
     */
    public static void postFail(NfcCallback callback, NfcPassiveLockError error) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(() -> callback.onFail(error));
    }

    public static void postInitSuccess(NfcInitCallback callback, NfcInitResult result) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(() -> callback.onInitSuccess(result));
    }

    public static void postUnlockSuccess(NfcUnlockCallback callback, String recordData) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(() -> callback.onUnlockSuccess(recordData));
    }

    public static void postLockSuccess(NfcLockCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(callback::onLockSuccess);
    }

    public static void postGetStateSuccess(NfcGetStateCallback callback, NfcLockSwitchState state) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(() -> callback.onGetStateSuccess(state));
    }

    public static void postResetSuccess(NfcResetCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(callback::onResetSuccess);
    }

    /**
     * This overload exists because NfcLockCallback and NfcUnlockCallback each declare
     * onChargingProgress separately, with no shared supertype. The progress value is passed
     * through unchanged.
     */
    public static void postChargingProgress(NfcLockCallback callback, int progress) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(() -> callback.onChargingProgress(progress));
    }

    public static void postChargingProgress(NfcUnlockCallback callback, int progress) {
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(() -> callback.onChargingProgress(progress));
    }
}
