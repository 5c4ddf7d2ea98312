/*
 * Stand-in for the lock/meter SDK's LogUtil (com.ttlock.bl.sdk.util, no registry serves it):
 * debug and warning lines to Android's log; the flag turns a line off.
 */
package com.ttlock.bl.sdk.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LockSDK";

    public static void d(String msg) {
        d(msg, true);
    }

    public static void d(String msg, boolean show) {
        if (show) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(msg, true);
    }

    public static void w(String msg, boolean show) {
        if (show) {
            Log.w(TAG, String.valueOf(msg));
        }
    }
}
