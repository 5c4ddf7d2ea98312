/*
 * Exposes hello to WebView JavaScript, which logs a debug message.
 */
package com.evterix.epark.utils;

import android.webkit.JavascriptInterface;

public class AndroidtoJs {
    @JavascriptInterface
    public void hello() {
        LogUtil.logD("JS调用了Android的hello方法");
    }
}
