/*
 * Pairs the current and next user token after an unlock: NfcFrameDecoder fills it with the encoded
 * session token and the lock data's next user token, then encodes it with the lock MAC for the
 * unlock callback.
 */
package com.ttlock.bl.sdk.nfc.model;

public class NfcPassiveLockToken {

    private String currentToken;
    private String nextToken;

    public NfcPassiveLockToken(String currentToken, String nextToken) {
        this.currentToken = currentToken;
        this.nextToken = nextToken;
    }

    public String getCurrentToken() {
        return currentToken;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setCurrentToken(String currentToken) {
        this.currentToken = currentToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }
}
