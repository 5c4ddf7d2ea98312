/*
 * Holds the parameters of the current sensor operation and starts its connection. connect
 * registers this object as the connect callback. Once GattCallbackHelper reports a connection, it
 * asks the sensor for a temp key, and the rest of the command sequence runs from the key reply.
 */
package com.ttlock.bl.sdk.humanpresencesensor;

import com.ttlock.bl.sdk.humanpresencesensor.callback.ConnectCallback;
import com.ttlock.bl.sdk.humanpresencesensor.command.CommandUtil;
import com.ttlock.bl.sdk.humanpresencesensor.device.HumanPresenceSensor;
import com.ttlock.bl.sdk.humanpresencesensor.model.ConnectParam;

class SensorConnector implements ConnectCallback {

    private ConnectParam connectParam;

    public static SensorConnector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SensorConnector() {
    }

    public void setConnectParam(ConnectParam connectParam) {
        this.connectParam = connectParam;
    }

    public ConnectParam getConnectParam() {
        return connectParam;
    }

    public void connect(String mac) {
        PendingCallbacks.getInstance().setConnectCallback(this);
        GattCallbackHelper.getInstance().connect(mac);
    }

    @Override
    public void onConnectSuccess(HumanPresenceSensor device) {
        // Without parameters there is no operation to run, so no key is requested.
        if (connectParam == null) {
            return;
        }
        CommandUtil.getTempKey(device.getAddress());
    }

    private abstract static class InstanceHolder {
        private static final SensorConnector INSTANCE = new SensorConnector();
    }
}
