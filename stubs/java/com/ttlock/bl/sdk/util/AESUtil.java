/*
 * Stand-in for the lock/meter SDK's AESUtil (com.ttlock.bl.sdk.util, no registry serves it):
 * AES-128 in CBC mode with PKCS#5 padding. Keys shorter or longer than 16 bytes are zero-padded or
 * cut to 16; the key also serves as the IV. A failure gives null.
 */
package com.ttlock.bl.sdk.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static byte[] aesEncrypt(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] aesDecrypt(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] key16 = Arrays.copyOf(key, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key16, "AES"), new IvParameterSpec(key16));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
