/*
 * Stand-in for the lock/meter SDK's BaseClient (no registry serves it): a client singleton
 * holding its API object.
 */
package com.ttlock.bl.sdk.base;

import android.content.Context;

public abstract class BaseClient<T extends BaseSDKApi> {
    protected T mApi;

    /** Hands the BLE link the context it connects with; call it before any request. */
    public abstract void prepareBTService(Context context);
}
