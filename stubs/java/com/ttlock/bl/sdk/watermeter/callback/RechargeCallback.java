/*
 * Stand-in for the lock/meter SDK's RechargeCallback (no registry serves it).
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface RechargeCallback extends WaterMeterCallback {
    void onRechargeSuccess();
}
