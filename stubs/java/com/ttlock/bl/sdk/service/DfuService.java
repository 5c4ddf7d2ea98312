/*
 * Stand-in for the lock/meter SDK's DfuService (no registry serves it): the SDK's service for
 * Nordic's DFU library. The SDK starts it without notifications, so it names no activity for them.
 */
package com.ttlock.bl.sdk.service;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }
}
