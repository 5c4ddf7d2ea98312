/*
 * Stand-in for the lock/meter SDK's RemoteManager (no registry serves it): the public entry for
 * initialising a remote key fob, which reports its feature value (command 1) to the callback. A
 * connection that fails while initialising is tried once more.
 */
package com.ttlock.bl.sdk.remote.api;

import android.content.Context;

import com.ttlock.bl.sdk.device.Remote;
import com.ttlock.bl.sdk.remote.callback.ConnectCallback;
import com.ttlock.bl.sdk.remote.callback.RemoteCallback;
import com.ttlock.bl.sdk.remote.model.ConnectParam;
import com.ttlock.bl.sdk.remote.model.RemoteError;

public class RemoteManager {
    static final int STATE_IDLE = 0;
    static final int STATE_CONNECT = 2;
    private static final RemoteManager INSTANCE = new RemoteManager();

    private RemoteCallback remoteCallback;
    private ConnectCallback connectCallback;
    private int remoteWorkState = STATE_IDLE;
    private Remote remote;

    public static RemoteManager getInstance() {
        return INSTANCE;
    }

    private RemoteManager() {
    }

    public void prepareBTService(Context context) {
        GattCallbackHelper.getInstance().prepare(context);
    }

    public void initRemote(Remote remote, RemoteCallback callback) {
        if (remote == null) {
            callback.onFail(RemoteError.DATA_FORMAT_ERROR);
            return;
        }
        this.remote = remote;
        remoteCallback = callback;
        remoteWorkState = STATE_CONNECT;
        ConnectParam param = new ConnectParam();
        param.remoteMac = remote.getAddress();
        RemoteConnector.getInstance().setConnectParam(param);
        RemoteConnector.getInstance().connect(remote.getAddress());
        RemoteConnector.getInstance().connect(remote);
    }

    RemoteCallback getRemoteCallback() {
        return remoteCallback;
    }

    int getRemoteWorkState() {
        return remoteWorkState;
    }

    void setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    ConnectCallback getConnectCallback() {
        return connectCallback;
    }

    /** Takes up the work again in the given state: a connection is tried once more. */
    void setRemoteWorkState(int remoteWorkState, RemoteCallback callback) {
        this.remoteWorkState = remoteWorkState;
        this.remoteCallback = callback;
        if (remoteWorkState == STATE_CONNECT) {
            GattCallbackHelper.getInstance().connect(remote);
        }
    }

    /** The remote answered: the work is over and the link is dropped. */
    void finish(String featureValue) {
        RemoteCallback done = remoteCallback;
        remoteWorkState = STATE_IDLE;
        remoteCallback = null;
        GattCallbackHelper.getInstance().disconnect();
        if (done == null) {
            return;
        }
        if (featureValue != null) {
            done.onInitRemoteSuccess(featureValue);
        } else {
            done.onFail(RemoteError.FAILED);
        }
    }
}
