/* Stand-in for the face SDK (see com.baidu.idl.face.api.manager.FaceServiceManager): liveness actions. */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight, HeadLeft, HeadUp, HeadDown
}
