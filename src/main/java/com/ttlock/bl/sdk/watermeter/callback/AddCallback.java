/*
 * Callback for adding a water meter; on success it delivers the new meter's WaterMeterInfo.
 */
package com.ttlock.bl.sdk.watermeter.callback;

import com.ttlock.bl.sdk.watermeter.model.WaterMeterInfo;

public interface AddCallback extends WaterMeterCallback {
    /**
     * 添加成功
     *
     * @param waterMeterInfo 水表信息
     */
    void onAddSuccess(WaterMeterInfo waterMeterInfo);
}
