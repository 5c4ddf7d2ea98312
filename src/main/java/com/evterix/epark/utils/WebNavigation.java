package com.evterix.epark.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Which links a web page leaves the app for. */
public class WebNavigation {
    /**
     * Web links (http, https) stay in the page: false. Any other link (tel:, mailto:, an app's
     * scheme) is handed to the app that opens it: true.
     */
    public static boolean openExternal(Context context, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.logI("no app for " + url);
        }
        return true;
    }
}
