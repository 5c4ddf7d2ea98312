/*
 * Fits the electric meter into the shared firmware-update flow. Upgrade info is fetched from the
 * server by device id. The meter is then switched into upgrade mode over Bluetooth, and only after
 * that does the base class's firmware transfer begin. Completion is reported back to the server on
 * a pool thread, and the caller's DfuCallback is told on the main thread.
 */
package com.ttlock.bl.sdk.dfu.handler;

import android.text.TextUtils;

import com.ttlock.bl.sdk.dfu.BaseDfuHandler;
import com.ttlock.bl.sdk.dfu.DeviceType;
import com.ttlock.bl.sdk.dfu.DfuCallback;
import com.ttlock.bl.sdk.electricmeter.api.ElectricMeterClient;
import com.ttlock.bl.sdk.electricmeter.callback.EnterUpgradeModeCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;
import com.ttlock.bl.sdk.entity.ServerError;
import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.GsonUtil;

public class ElectricMeterDfuHandler extends BaseDfuHandler {

    @Override
    public DeviceType getSupportedDeviceType() {
        return DeviceType.ELECTRIC_METER;
    }

    @Override
    protected String getUpgradeInfo() {
        // Uses the device id from deviceModel with the credentials held by BaseDfuHandler; the raw
        // response string is returned to the base class unparsed.
        return ResponseService.getElectricMeterUpgradeInfo(clientId, accessToken, deviceModel.getDeviceId());
    }

    @Override
    protected void enterDfuMode() {
        // The Bluetooth helper needs a context before any meter command, so prepareBTService must
        // run ahead of enterUpgradeMode on the same process-wide client.
        ElectricMeterClient.getDefault().prepareBTService(context);
        ElectricMeterClient.getDefault().enterUpgradeMode(deviceModel.getDeviceMac(), new EnterUpgradeModeCallback() {
            @Override
            public void onEnterUpgradeModeSuccess() {
                // The firmware transfer starts only after the meter confirms the mode switch; on
                // failure, error code 3 is reported with the meter's description and no transfer
                // begins.
                startDfuProcess();
            }

            @Override
            public void onFail(ElectricMeterError error) {
                notifyError(3, error.getDescription());
            }
        });
    }

    @Override
    protected void upgradeSuccess2Server() {
        // The server call runs on the shared pool rather than the caller's thread.
        ThreadPool.getThreadPool().execute(() -> {
            try {
                String ret = ResponseService.electricMeterUpgradeSuccess(clientId, accessToken, deviceModel.getDeviceId());
                // Outcomes: empty response gives code 5; unparseable response gives code 4 with a
                // fixed message; parsed but unsuccessful gives code 4 with the server's errmsg;
                // any exception gives code 4 with its message.
                if (!TextUtils.isEmpty(ret)) {
                    ServerError serverError = GsonUtil.toObject(ret, ServerError.class);
                    if (serverError != null) {
                        if (serverError.isSuccess()) {
                            successCallback();
                        } else {
                            notifyError(4, serverError.getErrmsg());
                        }
                    } else {
                        notifyError(4, "Server request error");
                    }
                } else {
                    notifyError(5, "Network error");
                }
            } catch (Exception e) {
                notifyError(4, e.getMessage());
            }
        });
    }

    private void successCallback() {
        // Posting to mainHandler makes onDfuSuccess run on the main thread. The callback is read
        // when the post runs, so one cleared in between is skipped.
        mainHandler.post(() -> {
            DfuCallback callback = this.callback;
            if (callback != null) {
                callback.onDfuSuccess(deviceModel.getDeviceMac());
            }
        });
    }
}
