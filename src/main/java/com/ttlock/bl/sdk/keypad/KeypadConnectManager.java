/*
 * Process-wide singleton that registers itself with KeypadManager as the connect callback. On a
 * successful connection it hands the device to KeypadDispatcher, but only when a ConnectParam is
 * set and the connect state is 2. A failure goes through KeypadManager.failConnect once if a
 * pending address was set by startConnect; otherwise it goes straight to the user callback.
 */
package com.ttlock.bl.sdk.keypad;

import android.os.Handler;
import android.text.TextUtils;

import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.keypad.model.KeypadError;

class KeypadConnectManager implements ConnectCallback {

    /**
     * The no-argument constructor ties this handler to the looper of the thread that first loads
     * the singleton.
     */
    private Handler handler = new Handler();
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // When run, this task reports DATA_FORMAT_ERROR to the current callback, if there is
            // one.
            KeypadCallback keypadCallback = KeypadManager.getInstance().getCallback();
            if (keypadCallback != null){
                keypadCallback.onFail(KeypadError.DATA_FORMAT_ERROR);
            }
        }
    };
    private KeypadDispatcher connector = new KeypadDispatcher();

    //  连接地址
    private String pendingAddress;

    private ConnectParam connectParam = null;

    public ConnectParam getConnectParam() {
        return connectParam;
    }

    private KeypadConnectManager() {
    }

    /**
     * The JVM creates the instance lazily, exactly once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final KeypadConnectManager INSTANCE = new KeypadConnectManager();
    }

    public static KeypadConnectManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public void setConnectParam(ConnectParam connectParam) {
        this.connectParam = connectParam;
    }

    public boolean matchesAddress(String mac) {
        return false;
    }
    public void startConnect(String address) {
        pendingAddress = address;
        KeypadManager.getInstance().setConnectCallback(this);
    }

    public void connectKeypad(WirelessKeypad device) {
        KeypadManager.getInstance().setConnectCallback(this);
        GattCallbackHelper.getInstance().connect(device);
    }

    @Override
    public void onConnectSuccess(WirelessKeypad wirelessKeypad) {
        int connectCode = KeypadManager.getInstance().getConnectState();
        // Without a ConnectParam a successful connection is ignored, so setConnectParam must be
        // called before connecting.
        if (connectParam == null) {
            return;
        }
        // 普通连接
        if (connectCode == 2) {
            connector.connect(wirelessKeypad);
        }
    }

    @Override
    public void onFail(KeypadError error) {
        int connectCode = KeypadManager.getInstance().getConnectState();
        KeypadCallback keypadCallback = KeypadManager.getInstance().getCallback();
        // A failure that arrives while no callback is registered is dropped and leaves
        // pendingAddress unchanged.
        if (keypadCallback != null) {
            if (!TextUtils.isEmpty(pendingAddress)) {
                notifyFailure(connectCode, keypadCallback);
            } else {
                keypadCallback.onFail(error);
            }
        }
    }

    private void notifyFailure(int connectCode, KeypadCallback callback) {
        // startConnect re-registers this object and reassigns pendingAddress to its own value. The
        // clear below is what ends the pending state, so the next failure goes straight to the
        // callback.
        startConnect(pendingAddress);
        KeypadManager.getInstance().failConnect(connectCode, callback);
        pendingAddress = "";
    }
}
