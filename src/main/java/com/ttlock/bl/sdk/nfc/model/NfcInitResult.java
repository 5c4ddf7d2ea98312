/*
 * Holds the outcome of initialising a lock over NFC: the lock name, its MAC and the encoded lock
 * data string. NfcFrameDecoder fills it through the three-argument constructor with the output of
 * NfcPassiveLockData.encodeNfcData.
 */
package com.ttlock.bl.sdk.nfc.model;

import java.io.Serializable;

public class NfcInitResult implements Serializable {

    private String lockName;
    private String lockMac;
    private String lockData;

    public NfcInitResult(){}
    public String getLockData() {
        return lockData;
    }

    public String getLockMac() {
        return lockMac;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockData(String lockData) {
        this.lockData = lockData;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    /**
     * Values are stored as given; none is checked for null.
     */
    public NfcInitResult(String lockName, String lockMac, String lockData) {
        this.lockName = lockName;
        this.lockMac = lockMac;
        this.lockData = lockData;
    }
}
