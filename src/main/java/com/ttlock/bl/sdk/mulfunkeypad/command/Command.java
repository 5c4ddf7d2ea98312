/*
 * Builds and parses framed commands, encrypting and decrypting the payload with AES. The key comes
 * from the device MAC, encrypted under defaultAeskey. A command built from a byte code is
 * serialized by buildCommand. A command built from raw received bytes is split into fields and its
 * trailing checksum is checked. setMac must be called before the no-argument getData or setData,
 * because both derive the key from mac.
 */
package com.ttlock.bl.sdk.mulfunkeypad.command;

import com.scaf.android.client.CodecUtils;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;

public class Command {
    public static final byte COMM_CONFIG_MANAGE = -117;
    public static final byte COMM_READ_FEATURE = 1;

    public byte checksum;
    public byte[] data;
    public byte[] header;
    public byte length;

    private String mac;
    private int lockType;
    private boolean mIsChecksumValid;
    public byte command;

    private static boolean DBG = true;
    public static byte[] defaultAeskey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00};

    public Command(byte command){
        this.header= new byte[2];
        this.header[0] = 0x7f;
        this.header[1] = 0x5a;
        this.command = command;
        this.data = new byte[]{};
        this.length =(byte) data.length;
    }

    public byte[] buildCommand() {
        // The frame has 2 header bytes, 9 fixed or command bytes, the length byte, the payload, a
        // CRC byte and CR LF, which is 15 bytes plus the payload.
        byte[] result = new byte[15 + length];

        int i = 0;

        result[i] = header[0];
        result[++i] = header[1];

        result[++i] = 0x05;
        result[++i] = 0x03;
        result[++i] = 0x00;
        result[++i] = 0x00;
        result[++i] = 0x01;
        result[++i] = 0x00;
        result[++i] = 0x01;
        result[++i] = command;
        result[++i] = (byte) 0xA0;

        result[++i] = length;

        // The length check skips the copy when the payload is empty, for example a freshly
        // constructed command with no setData call.
        if (data != null && data.length > 0) {
            System.arraycopy(data, 0, result, i+1, data.length);
        }
        i =i+ length;

        // At this point i is the CRC slot, so the CRC covers every byte before it. With an empty
        // payload, i is 12 and the CRC covers bytes 0 to 11, giving a 15-byte frame.
        result[++i] = CodecUtils.crccompute(Arrays.copyOf(result, i));

        result[++i] = (byte) 0x0D;
        result[++i] = (byte) 0x0A;

        return result;
    }

    /**
     * The MAC is split on colons, reversed and converted from hex, so "AA:BB:CC" becomes the bytes
     * CC BB AA before encryption. A null mac throws.
     */
    public byte[] getAeskey() {
        //mac反序转数组，然后用默认AesKey加密得到AesKey
        return AESUtil.aesEncrypt(DigitUtil.hexStringArrToByteArr(DigitUtil.reverseArray(mac.split(":"))), defaultAeskey);
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getData() {
        return getData(getAeskey());
    }

    public int getLockType() {
        return lockType;
    }

    public String getMac() {
        return mac;
    }

    public boolean isChecksumValid() {
        return mIsChecksumValid;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public void setData(byte[] plainArray) {
        setData(plainArray, getAeskey());
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
    /**
     * 获取解密的数据
     * @param aesKeyArray
     */
    public byte[] getData(byte[] aesKeyArray){
        return AESUtil.aesDecrypt(data, aesKeyArray);
    }

    /**
     * 设置加密的数据
     * @param plainArray
     * @param aesKeyArray
     */
    public void setData(byte[] plainArray,byte[] aesKeyArray){
        LogUtil.d("data=" + DigitUtil.byteArrayToHexString(plainArray),DBG);
        this.data = AESUtil.aesEncrypt(plainArray, aesKeyArray);
        // length tracks the ciphertext size rather than the plaintext size, so buildCommand
        // reserves room for the encrypted bytes.
        length=(byte) data.length;
    }

    public Command(byte[] rawData) {
        this.header= new byte[2];
        this.header[0] = rawData[0];
        this.header[1] = rawData[1];
        this.command = rawData[9];

        this.length = rawData[11];
        // The payload size is capped by both the declared length and the bytes after index 12. For
        // example, a declared length of 10 in a 16-byte array copies only 4 bytes. rawData must
        // hold at least 12 bytes.
        int dataLength = Math.min(length & 0xFF, Math.max(rawData.length - 12, 0));
        this.data = new byte[dataLength];
        System.arraycopy(rawData,12,this.data,0,dataLength);

        this.checksum = rawData[rawData.length - 1];

        byte crc = CodecUtils.crccompute(Arrays.copyOf(rawData, rawData.length - 1));
        // The last byte is compared with the CRC of all preceding bytes.
        mIsChecksumValid = crc == checksum;
    }



    public static final class ChildCommand {

        public static final byte ADD_LOCK_INFO = 0x01;
        public static final byte QUERY_LOCK_INFO= 0x02;
        public static final byte DELETE_LOCK_INFO = 0x03;
        public static final byte SET_OR_QUERY_HOTEL_INFO = 0x04;
        public static final byte SET_ADMIN_CODE = 0x05;
        public static final byte ENTER_DFU_MODE = 0x06;

    }

}
