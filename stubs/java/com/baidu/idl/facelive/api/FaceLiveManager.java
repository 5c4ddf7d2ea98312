/* Stand-in for the face SDK (see com.baidu.idl.face.api.manager.FaceServiceManager): its settings. */
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private final FaceLiveConfig config = new FaceLiveConfig();

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public FaceLiveConfig getFaceConfig() {
        return config;
    }
}
