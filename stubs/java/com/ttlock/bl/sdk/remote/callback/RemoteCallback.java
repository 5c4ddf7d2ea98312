/*
 * Stand-in for the lock/meter SDK's RemoteCallback (no registry serves it): the end of a remote initialisation.
 */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.remote.model.RemoteError;

public interface RemoteCallback {
    void onInitRemoteSuccess(String featureValue);

    void onFail(RemoteError error);
}
