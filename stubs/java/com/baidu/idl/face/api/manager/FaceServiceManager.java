/*
 * Stand-in for the face SDK (liveness check and face match against an ID), a sign-in device
 * service that no registry serves: a plain stand-in with no camera. init checks that a licence id
 * is given; startFaceVerify answers at once: a request that carries a verify_token is taken as
 * matched (error_code 0), one without it fails as the service would.
 */
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FaceServiceManager {
    private static FaceServiceManager instance;
    private boolean initialized;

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
        initialized = licenseId != null && !licenseId.isEmpty();
        callback.onCallback(initialized ? 0 : -1, initialized ? "success" : "no licence id");
    }

    /** Collecting a face needs a camera, which this device lacks. */
    public void startFaceCollect(Context context, FaceServiceCallbck callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("resultMsg", "no camera");
        callback.onCallback(-1, result);
    }

    public void startFaceVerify(Context context, Map<String, Object> params, FaceServiceCallbck callback) {
        Map<String, Object> result = new HashMap<>();
        if (!initialized) {
            result.put("resultMsg", "not initialized");
            callback.onCallback(-1, result);
            return;
        }
        Object token = params.get("verify_token");
        boolean matched = token != null && !token.toString().isEmpty();
        result.put("resultMsg", matched ? "success" : "verify_token missing");
        result.put("resultJson", "{\"log_id\":\"" + System.currentTimeMillis() + "\",\"error_code\":" + (matched ? 0 : 216100) + "}");
        callback.onCallback(0, result);
    }
}
