/*
 * Stand-in for the lock/meter SDK's electric meter CallbackRegistry (no registry serves it): the
 * one request in progress, its command type (see ElectricMeterClient) and callback, and the
 * connect callback the GATT helper reports to.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import com.ttlock.bl.sdk.electricmeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ElectricMeterCallback;

class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private int commandType;
    private ElectricMeterCallback callback;
    private ConnectCallback connectCallback;

    static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /** A new request takes the place of the one before. */
    void addCallback(int commandType, ElectricMeterCallback callback) {
        this.commandType = commandType;
        this.callback = callback;
    }

    ElectricMeterCallback getCallback() {
        return callback;
    }

    int getCommandType() {
        return commandType;
    }

    boolean isPending() {
        return callback != null;
    }

    void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    ConnectCallback getConnectCallback() {
        return connectCallback;
    }
}
