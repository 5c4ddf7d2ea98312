/*
 * Stand-in for the OCR SDK (reading ID cards), a sign-in device service that no registry serves:
 * a plain stand-in. This device has no OCR licence, so initAccessToken reports an error.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(283501, "no OCR licence on this device"));
    }

    public synchronized void release() {
        instance = null;
    }
}
