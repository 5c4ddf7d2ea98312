/*
 * Stand-in for the lock/meter SDK's NfcProtocol (no registry serves it): the key a lock in setting
 * mode answers with before it has one of its own, the MD5 digest of its card id.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NfcProtocol {

    public static byte[] calcDefaultAesKey(byte[] cardId) {
        try {
            return MessageDigest.getInstance("MD5").digest(cardId);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
