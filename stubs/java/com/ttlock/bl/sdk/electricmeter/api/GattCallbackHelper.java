/*
 * Stand-in for the lock/meter SDK's electric meter GattCallbackHelper (no registry serves it):
 * the BLE link to a meter (service 0x1410). Link events go to the registered connect callback,
 * each meter reply to ElectricMeterApi.onResponse.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import com.ttlock.bl.sdk.base.BaseGattCallbackHelper;
import com.ttlock.bl.sdk.electricmeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;

class GattCallbackHelper extends BaseGattCallbackHelper<ElectricMeter> {
    private static final GattCallbackHelper INSTANCE = new GattCallbackHelper();

    static GattCallbackHelper getInstance() {
        return INSTANCE;
    }

    private GattCallbackHelper() {
        setUUID_SERVICE("00001410-0000-1000-8000-00805f9b34fb");
        setUUID_WRITE("00000002-0000-1000-8000-00805f9b34fb");
        setUUID_NODIFY("00000003-0000-1000-8000-00805f9b34fb");
    }

    void connect(String mac) {
        connect(new ElectricMeter(mBluetoothAdapter.getRemoteDevice(mac)));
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
            callback.onFail(ElectricMeterError.ELECTRIC_METER_CONNECT_FAIL);
        }
    }

    @Override
    protected void doWithData(byte[] data) {
        ElectricMeterClient.getDefault().getSdkApi().onResponse(data);
    }
}
