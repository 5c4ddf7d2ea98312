/*
 * Stand-in for the lock/meter SDK's KeypadManager (no registry serves it): the public entry for
 * joining a wireless keypad to a lock. The keypad reports its feature value (command 1), then
 * takes the lock (command 111); the callback hears the feature value. A connection that fails
 * while joining is tried once more.
 */
package com.ttlock.bl.sdk.keypad;

import android.content.Context;
import android.text.TextUtils;

import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.keypad.model.KeypadError;

public class KeypadManager {
    static final int STATE_IDLE = 0;
    static final int STATE_CONNECT = 2;
    private static final KeypadManager INSTANCE = new KeypadManager();

    private KeypadCallback callback;
    private ConnectCallback connectCallback;
    private int connectState = STATE_IDLE;
    private WirelessKeypad keypad;
    private String featureValue;

    public static KeypadManager getInstance() {
        return INSTANCE;
    }

    private KeypadManager() {
    }

    public void prepareBTService(Context context) {
        GattCallbackHelper.getInstance().prepare(context);
    }

    public void initKeypad(WirelessKeypad keypad, String lockMac, KeypadCallback callback) {
        if (keypad == null || TextUtils.isEmpty(lockMac)) {
            callback.onFail(KeypadError.DATA_FORMAT_ERROR);
            return;
        }
        this.keypad = keypad;
        this.callback = callback;
        connectState = STATE_CONNECT;
        ConnectParam param = new ConnectParam();
        param.lockmac = lockMac;
        KeypadConnectManager.getInstance().setConnectParam(param);
        KeypadConnectManager.getInstance().startConnect(keypad.getAddress());
        KeypadConnectManager.getInstance().connectKeypad(keypad);
    }

    KeypadCallback getCallback() {
        return callback;
    }

    int getConnectState() {
        return connectState;
    }

    void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    ConnectCallback getConnectCallback() {
        return connectCallback;
    }

    /** Tries the failed connection again, in the state and for the callback it had. */
    void failConnect(int connectState, KeypadCallback callback) {
        this.connectState = connectState;
        this.callback = callback;
        GattCallbackHelper.getInstance().connect(keypad);
    }

    void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    /** The keypad took the lock: the join is over and the link is dropped. */
    void finish(KeypadError error) {
        KeypadCallback done = callback;
        connectState = STATE_IDLE;
        callback = null;
        GattCallbackHelper.getInstance().disconnect();
        if (done == null) {
            return;
        }
        if (error == null) {
            done.onInitKeypadSuccess(featureValue);
        } else {
            done.onFail(error);
        }
    }
}
