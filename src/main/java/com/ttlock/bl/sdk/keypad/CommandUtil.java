/*
 * Builds keypad commands and hands the bytes from buildCommand to the shared GattCallbackHelper.
 * Each method creates a Command, targets it at the keypad's address and optionally fills a
 * payload.
 */
package com.ttlock.bl.sdk.keypad;

import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;

public class CommandUtil {

    /**
     * Sends command 1 with no payload to the given keypad.
     */
    public static void readDeviceFeature(WirelessKeypad device) {
        Command command = new Command((byte) 1);
        command.setMac(device.getAddress());
        GattCallbackHelper.getInstance().sendCommand(command.buildCommand());
    }

    public static void setLock(ConnectParam connectParam, WirelessKeypad wirelessKeypad) {
        Command command = new Command((byte) 111);
        command.setMac(wirelessKeypad.getAddress());
        // The payload is 22 bytes: the lock MAC fills bytes 0 to 5, and 16 encrypted bytes fill
        // bytes 6 to 21.
        byte[] data = new byte[22];
        String[] lockMacArray = connectParam.lockmac.split(":");
        // Reversing stores the MAC last octet first, so "AA:BB:CC:DD:EE:FF" becomes FF EE DD CC BB
        // AA.
        lockMacArray = DigitUtil.reverseArray(lockMacArray);
        byte[] lockmac = DigitUtil.hexStringArrToByteArr(lockMacArray);
        System.arraycopy(lockmac, 0, data, 0, 6);

        String[] keypadMacArray = wirelessKeypad.getAddress().split(":");
        keypadMacArray = DigitUtil.reverseArray(keypadMacArray);
        byte[] keypadBytes = DigitUtil.hexStringArrToByteArr(keypadMacArray);

        byte[] encryTag = new byte[6];
        // The tag is the keypad's reversed MAC. An address with fewer than six octets makes this
        // copy throw.
        System.arraycopy(keypadBytes, 0, encryTag, 0, 6);

        byte[] encryTagAes = AESUtil.aesEncrypt(encryTag, new byte[16] /* AES key placeholder */);
        // Only the first 16 bytes of the cipher output are copied, so that output must be at least
        // 16 bytes long.
        System.arraycopy(encryTagAes, 0, data, 6, 16);
        command.setData(data);
        GattCallbackHelper.getInstance().sendCommand(command.buildCommand());
    }
}
