/*
 * Stand-in for the lock/meter SDK's remote GattCallbackHelper (no registry serves it): the BLE
 * link to a remote (service 0x1912), whose feature reply ends the initialisation.
 */
package com.ttlock.bl.sdk.remote.api;

import com.ttlock.bl.sdk.base.BaseGattCallbackHelper;
import com.ttlock.bl.sdk.device.Remote;
import com.ttlock.bl.sdk.mulfunkeypad.command.Command;
import com.ttlock.bl.sdk.remote.callback.ConnectCallback;
import com.ttlock.bl.sdk.remote.model.RemoteError;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.Arrays;

class GattCallbackHelper extends BaseGattCallbackHelper<Remote> {
    private static final GattCallbackHelper INSTANCE = new GattCallbackHelper();

    static GattCallbackHelper getInstance() {
        return INSTANCE;
    }

    private GattCallbackHelper() {
        setUUID_SERVICE("00001912-0000-1000-8000-00805f9b34fb");
        setUUID_WRITE("00000002-0000-1000-8000-00805f9b34fb");
        setUUID_NODIFY("00000003-0000-1000-8000-00805f9b34fb");
    }

    @Override
    protected void connectCallback() {
        ConnectCallback callback = RemoteManager.getInstance().getConnectCallback();
        if (callback != null) {
            callback.onConnectSuccess(device);
        }
    }

    @Override
    protected void disconnectedCallback() {
        // a dropped link shows when the remote stops answering
    }

    @Override
    protected void noResponseCallback() {
        ConnectCallback callback = RemoteManager.getInstance().getConnectCallback();
        if (callback != null) {
            callback.onFail(RemoteError.REMOTE_CONNECT_FAIL);
        }
    }

    /** Byte 0 of the decrypted reply is its result, 0 for success; the feature value follows. */
    @Override
    protected void doWithData(byte[] data) {
        Command command = new Command(data);
        command.setMac(device.getAddress());
        byte[] plain = command.isChecksumValid() ? command.getData() : null;
        boolean ok = plain != null && plain.length > 0 && plain[0] == 0;
        RemoteManager.getInstance().finish(ok ? DigitUtil.byteArrayToUpperHexString(Arrays.copyOfRange(plain, 1, plain.length)) : null);
    }
}
