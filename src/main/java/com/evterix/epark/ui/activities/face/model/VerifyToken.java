package com.evterix.epark.ui.activities.face.model;

/**
 * The token of one face check, read by VerifyTokenParser.
 */
public class VerifyToken {
    private String verifyToken;

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
