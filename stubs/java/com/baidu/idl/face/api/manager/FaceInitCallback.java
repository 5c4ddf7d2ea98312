/* Stand-in for the face SDK (see FaceServiceManager): the result of init. */
package com.baidu.idl.face.api.manager;

public interface FaceInitCallback {
    void onCallback(int resultCode, String resultMsg);
}
