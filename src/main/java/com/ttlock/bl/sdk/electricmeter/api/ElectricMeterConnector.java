/*
 * Routes Bluetooth connection results from GattCallbackHelper to whichever callback
 * CallbackRegistry currently holds. Both connect entry points install this singleton as the
 * registry's connect callback before starting the GATT connection. After a connection succeeds for
 * a queued command, sdkApi.sendCommand2 is called only if setConnectParam has supplied a
 * ConnectParam. Success for a plain connect is delivered on the main thread, while failures are
 * forwarded on the thread that reported them.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.electricmeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.model.ConnectParam;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;

class ElectricMeterConnector implements ConnectCallback {
    /**
     * Bound to the main looper so connect success reaches the caller on the UI thread.
     */
    private Handler handler;
    private Runnable timeoutTask;
    private String macAddress;
    private ElectricMeterApi sdkApi;
    private ConnectParam connectParam;

    private static abstract class ConnectorHolder {
        private static final ElectricMeterConnector instance = new ElectricMeterConnector();
    }

    public static ElectricMeterConnector getInstance() {
        return ConnectorHolder.instance;
    }

    private ElectricMeterConnector() {
        this.handler = new Handler(Looper.getMainLooper());
        // When run, this fails the currently registered callback with DATA_FORMAT_ERROR.
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                ElectricMeterCallback currentCallback = CallbackRegistry.getInstance().getCallback();
                if (currentCallback != null) {
                    currentCallback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
                }
            }
        };

        // The API comes from ElectricMeterClient, so the connector and the client send through the
        // same object; building the connector first forces the client to initialise.
        sdkApi = ElectricMeterClient.getDefault().getSdkApi();
        // This stays null until setConnectParam is called, and while it is null a successful
        // connection for a non-connect command sends nothing.
        connectParam = null;
    }

    public void setConnectParam(ConnectParam connectParam) {
        this.connectParam = connectParam;
    }

    public ConnectParam getConnectParam() {
        return this.connectParam;
    }

    public void connect2(String mac) {
        this.macAddress = mac;
        // Registering this object first lets it see the GATT result before any caller callback
        // does.
        CallbackRegistry.getInstance().setConnectCallback(this);
        GattCallbackHelper.getInstance().connect(mac);
    }

    public void connect3(ElectricMeter electricMeter) {
        // Unlike connect2, this path does not record macAddress.
        CallbackRegistry.getInstance().setConnectCallback(this);
        GattCallbackHelper.getInstance().connect(electricMeter);
    }

    @Override
    public void onConnectSuccess(final ElectricMeter electricMeter) {
        // a plain connect request (type 11) is answered directly; otherwise the pending command is sent
        if (CallbackRegistry.getInstance().getCommandType() == 11) {
            // The registry is read inside the posted runnable, so the callback answered is the one
            // registered when it runs; a callback that is not a ConnectCallback is ignored.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ElectricMeterCallback currentCallback = CallbackRegistry.getInstance().getCallback();
                    if (currentCallback != null && currentCallback instanceof ConnectCallback) {
                        ((ConnectCallback) currentCallback).onConnectSuccess(electricMeter);
                    }
                }
            });
            return;
        }

        if (connectParam == null) {
            return;
        }

        // Sends the pending command now that the link is up, presumably using the stored
        // ConnectParam.
        sdkApi.sendCommand2();
    }

    @Override
    public void onFail(ElectricMeterError error) {
        CallbackRegistry.getInstance().getCommandType();
        // Unlike success, failures are delivered directly on the reporting thread without posting
        // to the handler.
        ElectricMeterCallback currentCallback = CallbackRegistry.getInstance().getCallback();
        if (currentCallback != null) {
            currentCallback.onFail(error);
        }
    }

    public boolean isConnected2(String mac) {
        return GattCallbackHelper.getInstance().isConnected(mac);
    }

    /**
     * This only drops the GATT link; ElectricMeterClient.disconnect is the path that also fails
     * the pending callback.
     */
    public void disconnect2() {
        GattCallbackHelper.getInstance().disconnect();
    }
}
