/*
 * Stand-in for the lock/meter SDK's keypad GattCallbackHelper (no registry serves it): the BLE
 * link to a keypad (service 0x1911). A feature reply goes on to setting the lock, the lock reply
 * ends the join.
 */
package com.ttlock.bl.sdk.keypad;

import com.ttlock.bl.sdk.base.BaseGattCallbackHelper;
import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.keypad.model.KeypadError;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.Arrays;

class GattCallbackHelper extends BaseGattCallbackHelper<WirelessKeypad> {
    private static final GattCallbackHelper INSTANCE = new GattCallbackHelper();

    static GattCallbackHelper getInstance() {
        return INSTANCE;
    }

    private GattCallbackHelper() {
        setUUID_SERVICE("00001911-0000-1000-8000-00805f9b34fb");
        setUUID_WRITE("00000002-0000-1000-8000-00805f9b34fb");
        setUUID_NODIFY("00000003-0000-1000-8000-00805f9b34fb");
    }

    @Override
    protected void connectCallback() {
        ConnectCallback callback = KeypadManager.getInstance().getConnectCallback();
        if (callback != null) {
            callback.onConnectSuccess(device);
        }
    }

    @Override
    protected void disconnectedCallback() {
        // a dropped link shows when the keypad stops answering
    }

    @Override
    protected void noResponseCallback() {
        ConnectCallback callback = KeypadManager.getInstance().getConnectCallback();
        if (callback != null) {
            callback.onFail(KeypadError.KEYPAD_CONNECT_FAIL);
        }
    }

    /** Byte 0 of each decrypted reply is its result, 0 for success. */
    @Override
    protected void doWithData(byte[] data) {
        Command command = new Command(data);
        command.setMac(device.getAddress());
        byte[] plain = command.isChecksumValid() ? command.getData() : null;
        if (plain == null || plain.length == 0 || plain[0] != 0) {
            KeypadManager.getInstance().finish(KeypadError.FAILED);
        } else if (command.getCommand() == Command.COMM_READ_FEATURE) {
            KeypadManager.getInstance().setFeatureValue(DigitUtil.byteArrayToUpperHexString(Arrays.copyOfRange(plain, 1, plain.length)));
            CommandUtil.setLock(KeypadConnectManager.getInstance().getConnectParam(), device);
        } else {
            KeypadManager.getInstance().finish(null);
        }
    }
}
