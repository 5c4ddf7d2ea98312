/*
 * Carries the values the SDK keeps about one passive NFC lock: tokens, AES key, authorisation and
 * identity strings, firmware details, the time-zone offset and the last known switch state. During
 * initialisation NfcFrameDecoder fills it step by step, then turns it into one string with
 * encodeNfcData, which hands the whole object and its MAC to EncryptionUtil. Tokens are held as
 * encoded strings; the *Bytes getters decode them back to raw bytes on each call.
 */
package com.ttlock.bl.sdk.nfc.model;

import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.Serializable;
import java.util.TimeZone;

public class NfcPassiveLockData implements Serializable {

    private String adminToken;
    private String userToken;
    private String aesKeyStr;
    private String authCode;
    private String uuid;
    private String featureValue;
    private String lockMac;
    private String lockName;
    /**
     * Taken from the JVM default time zone when the object is built, using getOffset at the
     * current time, so it includes any daylight-saving shift in force then; the unit is
     * milliseconds, so a zone at UTC+8 gives 28800000.
     */
    private long timezoneRawOffSet = TimeZone.getDefault().getOffset(System.currentTimeMillis());
    private String modelNum;
    private String hardwareRevision;
    private String firmwareRevision;
    /**
     * Previous and next user tokens are kept encoded like userToken; the decoder sends the decoded
     * next token in lock and unlock frames.
     */
    private String lastUserToken;
    private String nextUserToken;
    /**
     * Switch state code; NfcFrameDecoder overwrites it from each QUERY_LOCK_STATE reply during
     * lock or unlock, and its convertLockSwitchState reads this default of 2 as unlocked.
     */
    private int state = 2;

    /**
     * Passes lockMac and this whole object to EncryptionUtil; the returned string becomes the lock
     * data carried by NfcInitResult.
     */
    public String encodeNfcData(){
        return EncryptionUtil.encodeNfcPassiveLockData(lockMac, this);
    }

    public String getAdminToken() {
        return adminToken;
    }

    /**
     * A null or empty adminToken yields null rather than an empty array; otherwise the string is
     * decoded afresh on every call.
     */
    public byte[] getAdminTokenBytes() {
        if (adminToken == null || adminToken.isEmpty()) {
            return null;
        }
        return EncryptionUtil.decodeLockDataBytes(adminToken);
    }

    /**
     * Same null-on-empty rule; the decoder stores this string with DigitUtil.encodeAesKey, and it
     * is turned back into bytes with DigitUtil.convertAesKeyStrToBytes.
     */
    public byte[] getAesKeyBytes() {
        if (aesKeyStr == null || aesKeyStr.isEmpty()) {
            return null;
        }
        return DigitUtil.convertAesKeyStrToBytes(aesKeyStr);
    }

    public String getAesKeyStr() {
        return aesKeyStr;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public String getLastUserToken() {
        return lastUserToken;
    }

    /**
     * Decoded like the admin token; null when no last user token is set.
     */
    public byte[] getLastUserTokenBytes() {
        if (lastUserToken == null || lastUserToken.isEmpty()) {
            return null;
        }
        return EncryptionUtil.decodeLockDataBytes(lastUserToken);
    }

    public String getLockMac() {
        return lockMac;
    }

    public String getLockName() {
        return lockName;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getNextUserToken() {
        return nextUserToken;
    }

    /**
     * Null when no next user token is set; the decoder passes this straight into lock and unlock
     * frames, retries after a token error included.
     */
    public byte[] getNextUserTokenBytes() {
        if (nextUserToken == null || nextUserToken.isEmpty()) {
            return null;
        }
        return EncryptionUtil.decodeLockDataBytes(nextUserToken);
    }

    public int getState() {
        return state;
    }

    public long getTimezoneRawOffSet() {
        return timezoneRawOffSet;
    }

    public String getUserToken() {
        return userToken;
    }

    public byte[] getUserTokenBytes() {
        if (userToken == null || userToken.isEmpty()) {
            return null;
        }
        return EncryptionUtil.decodeLockDataBytes(userToken);
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdminToken(String adminToken) {
        this.adminToken = adminToken;
    }

    public void setAesKeyStr(String aesKeyStr) {
        this.aesKeyStr = aesKeyStr;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public void setLastUserToken(String lastUserToken) {
        this.lastUserToken = lastUserToken;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public void setNextUserToken(String nextUserToken) {
        this.nextUserToken = nextUserToken;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimezoneRawOffSet(long timezoneRawOffSet) {
        this.timezoneRawOffSet = timezoneRawOffSet;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Leaves out lastUserToken and nextUserToken; every other field is printed as stored.
     */
    @Override
    public String toString() {
        return "NfcPassiveLockData{" +
                "adminToken='" + adminToken + '\'' +
                ", userToken='" + userToken + '\'' +
                ", aesKeyStr='" + aesKeyStr + '\'' +
                ", authCode='" + authCode + '\'' +
                ", uuid='" + uuid + '\'' +
                ", featureValue='" + featureValue + '\'' +
                ", lockMac='" + lockMac + '\'' +
                ", lockName='" + lockName + '\'' +
                ", timezoneRawOffSet=" + timezoneRawOffSet +
                ", modelNum='" + modelNum + '\'' +
                ", hardwareRevision='" + hardwareRevision + '\'' +
                ", firmwareRevision='" + firmwareRevision + '\'' +
                ", state=" + state +
                '}';
    }
}
