/*
 * Reports connectivity from the application's ConnectivityManager, with no listener or caching, so
 * each call asks again.
 */
package com.evterix.epark.framwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evterix.epark.application.EPApplication;

/** 网络状态 */
public class NetWorkManager {
    /** True when the device has a connected network. */
    public static boolean isConnection() {
        ConnectivityManager cm = (ConnectivityManager) EPApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
