/*
 * Singleton that bridges connection events from WaterGattCallbackHelper to the caller. connect
 * registers this object as the registry's connect callback and starts the link. On success,
 * onConnectSuccess passes the WaterMeter to a waiting ConnectCallback on the main thread when the
 * registered command is a plain connect. Otherwise, if a ConnectParam is set, it asks the api to
 * send its next command. Failures go to whichever callback the registry holds.
 */
package com.ttlock.bl.sdk.watermeter.api;

import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.watermeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.watermeter.callback.WaterMeterCallback;
import com.ttlock.bl.sdk.watermeter.model.ConnectParam;
import com.ttlock.bl.sdk.watermeter.model.OperationType;
import com.ttlock.bl.sdk.watermeter.model.WaterMeter;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;

/**
 * 逻辑连接器
 */
class WaterMeterConnector implements ConnectCallback {

    private static abstract class InstanceHolder {
        private static final WaterMeterConnector instance = new WaterMeterConnector();
    }

    public static WaterMeterConnector getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Set only by connect(String).
     */
    private String macAddress;

    /**
     * Main-looper handler, so connect success reaches the app on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable failureTask = () -> {
        WaterMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        if (callback != null) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
        }
    };

    /**
     * Resolved when the connector singleton is first created, from the client's shared api
     * instance.
     */
    private WaterMeterApi sdkApi = WaterMeterClient.getDefault().getSdkApi();

    /**
     * When null, a successful connection for any command other than connect triggers nothing
     * further.
     */
    private ConnectParam connectParam = null;

    public void setConnectParam(ConnectParam connectParam) {
        this.connectParam = connectParam;
    }

    public ConnectParam getConnectParam() {
        return connectParam;
    }

    public void connect(String mac) {
        macAddress = mac;
        CallbackRegistry.getInstance().setConnectCallback(this);
        WaterGattCallbackHelper.getInstance().connect(mac);
    }

    public void connect(WaterMeter waterMeter) {
        CallbackRegistry.getInstance().setConnectCallback(this);
        WaterGattCallbackHelper.getInstance().connect(waterMeter);
    }

    public boolean isConnected(String mac) {
        return WaterGattCallbackHelper.getInstance().isConnected(mac);
    }

    public void disconnect() {
        WaterGattCallbackHelper.getInstance().disconnect();
    }

    @Override
    public void onConnectSuccess(WaterMeter waterMeter) {
        int command = CallbackRegistry.getInstance().getCommand();
        // 11 is the connect command
        if (command == OperationType.CONNECT_WATER_METER) {
            handler.post(() -> {
                WaterMeterCallback callback = CallbackRegistry.getInstance().getCallback();
                // The instanceof check silently drops the success if the registered callback
                // belongs to a different operation.
                if (callback != null && callback instanceof ConnectCallback) {
                    ((ConnectCallback) callback).onConnectSuccess(waterMeter);
                }
            });

        } else if (connectParam != null) {
            sdkApi.sendCommand3();
        }
    }

    @Override
    public void onFail(WaterMeterError error) {
        CallbackRegistry.getInstance().getCommand();
        WaterMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        if (callback != null) {
            callback.onFail(error);
        }
    }

    private WaterMeterConnector() {

    }
}
