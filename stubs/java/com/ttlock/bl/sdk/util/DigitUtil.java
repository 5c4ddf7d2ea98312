/*
 * Stand-in for the lock/meter SDK's DigitUtil (com.ttlock.bl.sdk.util, no registry serves it):
 * hex, MAC and number conversions written from the SDK code that calls them.
 */
package com.ttlock.bl.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

public class DigitUtil {

    public static String byteArrayToHexString(byte[] bytes) {
        return byteArrayToUpperHexString(bytes).toLowerCase();
    }

    /** Two upper-case digits a byte, no separator; null gives "". */
    public static String byteArrayToUpperHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** Pairs of hex digits to bytes; null gives null. */
    public static byte[] hexString2ByteArray(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static byte[] hexStringArrToByteArr(String[] hexArray) {
        byte[] out = new byte[hexArray.length];
        for (int i = 0; i < hexArray.length; i++) {
            out[i] = (byte) Integer.parseInt(hexArray[i], 16);
        }
        return out;
    }

    public static String[] reverseArray(String[] array) {
        String[] out = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            out[i] = array[array.length - 1 - i];
        }
        return out;
    }

    public static byte[] byteMerger(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Big-endian, unsigned. */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Bytes as "AA:BB:CC:..." in their order. */
    public static String getMacByByte(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    /** This device's offset from UTC in milliseconds now, daylight saving included. */
    public static long getTimezoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < 1e-6;
    }

    public static String encodeAesKey(byte[] aesKey) {
        return encodeLockData(byteArrayToUpperHexString(aesKey));
    }

    public static byte[] convertAesKeyStrToBytes(String aesKeyStr) {
        return hexString2ByteArray(decodeLockData(aesKeyStr));
    }

    /** Stored form of a hex string: its text in Base64. */
    public static String encodeLockData(String hexString) {
        return Base64.encodeToString(hexString.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The hex string back, or null when the value is not one. */
    public static String decodeLockData(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            String text = new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
            return text.matches("([0-9A-F]{2})*") ? text : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
