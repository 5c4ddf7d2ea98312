/*
 * Stand-in for the lock/meter SDK's NfcPassiveLockUtil (no registry serves it).
 */
package com.ttlock.bl.sdk.nfc.util;

import com.ttlock.bl.sdk.util.DigitUtil;

public class NfcPassiveLockUtil {

    /** "04:A1:..." to its bytes, in order. */
    public static byte[] getByteArrayByMac(String mac) {
        return DigitUtil.hexStringArrToByteArr(mac.split(":"));
    }
}
