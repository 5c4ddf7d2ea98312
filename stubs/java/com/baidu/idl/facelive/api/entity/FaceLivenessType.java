/* Stand-in for the face SDK (see com.baidu.idl.face.api.manager.FaceServiceManager): liveness kinds. */
package com.baidu.idl.facelive.api.entity;

public enum FaceLivenessType {
    COLORLIVENESS, ACTIONLIVENESS, SILENTLIVENESS
}
