package com.evterix.epark.bean;

import java.io.Serializable;

/**
 * What face login needs (handed to LoginFaceVerifyActivity as "verifyDto"): the person, the face
 * tokens and the lock token passed on after a match.
 */
public class EPLoginVerifyDto implements Serializable {
    private String name;
    private String idNo;
    private String faceAccessToken;
    private String faceVerifyToken;
    private String lockToken;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getFaceAccessToken() {
        return faceAccessToken;
    }

    public void setFaceAccessToken(String faceAccessToken) {
        this.faceAccessToken = faceAccessToken;
    }

    public String getFaceVerifyToken() {
        return faceVerifyToken;
    }

    public void setFaceVerifyToken(String faceVerifyToken) {
        this.faceVerifyToken = faceVerifyToken;
    }

    public String getLockToken() {
        return lockToken;
    }

    public void setLockToken(String lockToken) {
        this.lockToken = lockToken;
    }
}
