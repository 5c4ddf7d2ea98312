/*
 * Callback that signals the meter's access point setting was applied, with no result data.
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface ConfigApnCallback extends WaterMeterCallback {
    /**
     * 配置接入点成功
     *
     */
    void onConfigSuccess();
}
