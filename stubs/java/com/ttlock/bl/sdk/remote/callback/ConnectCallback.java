/*
 * Stand-in for the lock/meter SDK's ConnectCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.device.Remote;
import com.ttlock.bl.sdk.remote.model.RemoteError;

public interface ConnectCallback {
    void onConnectSuccess(Remote remote);

    void onFail(RemoteError error);
}
