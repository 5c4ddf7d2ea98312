/*
 * Stand-in for the lock/meter SDK's WaterGattCallbackHelper (no registry serves it): the BLE link
 * to a water meter (service 0x1411). Link events go to the registered connect callback, each
 * meter reply to WaterMeterApi.onDataReceived.
 */
package com.ttlock.bl.sdk.watermeter.api;

import com.ttlock.bl.sdk.base.BaseGattCallbackHelper;
import com.ttlock.bl.sdk.watermeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.watermeter.model.WaterMeter;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;

class WaterGattCallbackHelper extends BaseGattCallbackHelper<WaterMeter> {
    private static final WaterGattCallbackHelper INSTANCE = new WaterGattCallbackHelper();

    static WaterGattCallbackHelper getInstance() {
        return INSTANCE;
    }

    private WaterGattCallbackHelper() {
        setUUID_SERVICE("00001411-0000-1000-8000-00805f9b34fb");
        setUUID_WRITE("00000002-0000-1000-8000-00805f9b34fb");
        setUUID_NODIFY("00000003-0000-1000-8000-00805f9b34fb");
    }

    void connect(String mac) {
        connect(new WaterMeter(mBluetoothAdapter.getRemoteDevice(mac)));
    }

    @Override
    protected void connectCallback() {
        ConnectCallback callback = CallbackRegistry.getInstance().getConnectCallback();
        if (callback != null) {
            callback.onConnectSuccess(device);
        }
    }

    @Override
    protected void disconnectedCallback() {
        // a dropped link shows when the meter stops answering
    }

    @Override
    protected void noResponseCallback() {
        ConnectCallback callback = CallbackRegistry.getInstance().getConnectCallback();
        if (callback != null) {
            callback.onFail(WaterMeterError.WATER_METER_CONNECT_FAIL);
        }
    }

    @Override
    protected void doWithData(byte[] data) {
        WaterMeterClient.getDefault().getSdkApi().onDataReceived(data);
    }
}
