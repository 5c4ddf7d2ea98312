/*
 * Stand-in for the lock/meter SDK's util.EncryptionUtil (com.ttlock.bl.sdk.util, no registry
 * serves it): the lock data codec, the same one the NFC part keeps in nfc.util.EncryptionUtil.
 */
package com.ttlock.bl.sdk.util;

public class EncryptionUtil extends com.ttlock.bl.sdk.nfc.util.EncryptionUtil {
}
