/*
 * Converts lock data between byte arrays and encoded strings, builds and parses the Base64 NFC
 * lock-data string, and adds two keys byte by byte. encodeNfcPassiveLockData serializes the config
 * to JSON, AES-encrypts it with a key taken from the MAC string, and appends the MAC bytes.
 * parseLockData reverses this by reading the trailing 7 bytes as the MAC and rebuilding that key
 * from them.
 */
package com.ttlock.bl.sdk.nfc.util;

import android.text.TextUtils;
import android.util.Base64;

import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;

public class EncryptionUtil {

    /**
     * The bytes become an upper-case hex string before DigitUtil encodes it; decodeLockDataBytes
     * undoes the two steps in reverse order.
     */
    public static String encodeLockData(byte[] bytes) {
        String hexString = DigitUtil.byteArrayToUpperHexString(bytes);

        return DigitUtil.encodeLockData(hexString);

    }

    public static byte[] decodeLockDataBytes(String encodeLockData) {


        String decodeHexString = DigitUtil.decodeLockData(encodeLockData);

        return DigitUtil.hexString2ByteArray(decodeHexString);
    }

    public static String encodeNfcPassiveLockData(String lockMac, Object lockConfig) {
        if(!TextUtils.isEmpty(lockMac)) {
            LogUtil.d("lockMac="+lockMac);
        }else {
            return null;
        }

        String nfcLockData = null;
        // The key drops characters 9 to 12 of the MAC string, so "12:34:56:78:9A:BC" gives
        // "12:34:56:" plus "A:BC". A MAC shorter than 13 characters throws here, before the try,
        // so the exception reaches the caller.
        byte[] lockMacBytes = (lockMac.substring(0, 9) + lockMac.substring(13)).getBytes();
        try {
            byte[] needDes = GsonUtil.toJson(lockConfig).getBytes();
            byte[] encryptedBytes = AESUtil.aesEncrypt(needDes, lockMacBytes);
            byte[] macBytes = NfcPassiveLockUtil.getByteArrayByMac(lockMac);
            //字节合并
            byte[] merged = DigitUtil.byteMerger(encryptedBytes, macBytes);
            nfcLockData = Base64.encodeToString(merged, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return nfcLockData;
    }


    public static NfcPassiveLockData parseLockData(String nfcLockData) {
        NfcPassiveLockData lockConfig = null;
        try {
            byte[] decoder = Base64.decode(nfcLockData, Base64.DEFAULT);
            // The last 7 bytes are read as the MAC and the rest as ciphertext; fewer than 7
            // decoded bytes throw inside the try, and any exception yields null.
            byte[] desByte = Arrays.copyOfRange(decoder, decoder.length - 7, decoder.length);
            byte[] needDesByte = Arrays.copyOf(decoder, decoder.length - 7);
            String macStr = DigitUtil.getMacByByte(desByte);
            String desKey = macStr.substring(0, 9) + macStr.substring(13);
            byte[] desBytes = AESUtil.aesDecrypt(needDesByte, desKey.getBytes());
            if (desBytes == null) {
                return null;
            }

            lockConfig = GsonUtil.toObject(new String(desBytes), NfcPassiveLockData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lockConfig;
    }

    public static byte[] getCheckSum(byte[] randomKey, byte[] aesKey) {
        // Each pair of bytes is summed with wrap-around, so 0x7F + 0x02 gives 0x81; null input or
        // unequal lengths return null.
        if (randomKey == null || aesKey == null || randomKey.length != aesKey.length) {
            return null;
        }
        byte[] result = new byte[randomKey.length];
        for (int i = 0; i < randomKey.length; i++) {
            result[i] = (byte) (randomKey[i] + aesKey[i]);
        }
        return result;
    }

}
