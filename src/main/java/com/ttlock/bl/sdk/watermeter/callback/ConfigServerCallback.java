/*
 * Callback that signals the meter's reading-server settings were applied, with no result data.
 */
package com.ttlock.bl.sdk.watermeter.callback;

public interface ConfigServerCallback extends WaterMeterCallback {
    /**
     * 配置服务器成功
     *
     */
    void onConfigSuccess();
}
