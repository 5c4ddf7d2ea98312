/* Stand-in for the face SDK (see FaceServiceManager): the result of a face check. */
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface FaceServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> resultMap);
}
