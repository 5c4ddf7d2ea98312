/*
 * Stand-in for the lock/meter SDK's water meter CallbackRegistry (no registry serves it): the one
 * request in progress, its command number (see WaterMeterClient) and callback, and the connect
 * callback the GATT helper reports to.
 */
package com.ttlock.bl.sdk.watermeter.api;

import com.ttlock.bl.sdk.watermeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.watermeter.callback.WaterMeterCallback;

class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private int command;
    private WaterMeterCallback callback;
    private ConnectCallback connectCallback;

    static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /** A new request takes the place of the one before. */
    void setCallback(int command, WaterMeterCallback callback) {
        this.command = command;
        this.callback = callback;
    }

    WaterMeterCallback getCallback() {
        return callback;
    }

    int getCommand() {
        return command;
    }

    boolean hasPendingCommand() {
        return callback != null;
    }

    void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    ConnectCallback getConnectCallback() {
        return connectCallback;
    }
}
