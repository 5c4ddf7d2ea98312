/*
 * Callback that signals the water meter was reset, with no result data.
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface ResetCallback extends WaterMeterCallback {
    /**
     * 复位水表成功
     *
     */
    void onResetSuccess();
}
