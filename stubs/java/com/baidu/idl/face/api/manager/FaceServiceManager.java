/*
 * Stand-in for the face SDK (liveness check and face match against an ID), a sign-in device
 * service that no registry serves: a plain stand-in with no camera. This device has no face
 * licence, so init always refuses and a face check reports that the SDK is not initialized.
 */
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FaceServiceManager {
    private static FaceServiceManager instance;

    public static synchronized FaceServiceManager getInstance() {
        if (instance == null) {
            instance = new FaceServiceManager();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void init(Context context, String licenseId, String licenseFileName, String keyFileName, FaceInitCallback callback) {
        callback.onCallback(-1, "no face licence on this device");
    }

    /** Collecting a face needs a camera, which this device lacks. */
    public void startFaceCollect(Context context, FaceServiceCallbck callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("resultMsg", "no camera");
        callback.onCallback(-1, result);
    }

    public void startFaceVerify(Context context, Map<String, Object> params, FaceServiceCallbck callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("resultMsg", "not initialized");
        callback.onCallback(-1, result);
    }
}
