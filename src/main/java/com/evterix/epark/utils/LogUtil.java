/*
 * Both methods log under the tag epark and do nothing unless the debug switch is on.
 */
package com.evterix.epark.utils;

import android.util.Log;

import com.evterix.epark.https.Constans;

/**
 * 日志: written only while Constans.ISDEBUG is on.
 */
public class LogUtil {
    private static final String TAG = "epark";

    public static void logI(String msg) {
        if (Constans.ISDEBUG) {
            // String.valueOf logs a null msg as the text null.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void logD(String msg) {
        if (Constans.ISDEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
