/*
 * Singleton entry point for water meter operations. Most operations first check their required
 * string or object argument. If the check fails, they report DATA_FORMAT_ERROR to the given
 * callback at once and return without registering anything. Otherwise they store the callback in
 * CallbackRegistry under an OperationType, then hand the request to the WaterMeterApi in mApi, or,
 * for connect, to WaterMeterConnector. The methods return nothing, and the callback is left in the
 * registry for the reply.
 */
package com.ttlock.bl.sdk.watermeter.api;

import android.content.Context;
import android.text.TextUtils;

import com.ttlock.bl.sdk.base.BaseClient;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.watermeter.callback.AddCallback;
import com.ttlock.bl.sdk.watermeter.callback.ClearRemainingWaterCallback;
import com.ttlock.bl.sdk.watermeter.callback.ConfigApnCallback;
import com.ttlock.bl.sdk.watermeter.callback.ConfigServerCallback;
import com.ttlock.bl.sdk.watermeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.watermeter.callback.DeleteCallback;
import com.ttlock.bl.sdk.watermeter.callback.EnterUpgradeModeCallback;
import com.ttlock.bl.sdk.watermeter.callback.GetDeviceInfoCallback;
import com.ttlock.bl.sdk.watermeter.callback.GetFeatureValueCallback;
import com.ttlock.bl.sdk.watermeter.callback.ReadDataCallback;
import com.ttlock.bl.sdk.watermeter.callback.RechargeCallback;
import com.ttlock.bl.sdk.watermeter.callback.ResetCallback;
import com.ttlock.bl.sdk.watermeter.callback.ScanWaterMeterCallback;
import com.ttlock.bl.sdk.watermeter.callback.SetRemainingWaterCallback;
import com.ttlock.bl.sdk.watermeter.callback.SetTotalUsageCallback;
import com.ttlock.bl.sdk.watermeter.callback.SetWaterOnOffCallback;
import com.ttlock.bl.sdk.watermeter.callback.SetWorkModeCallback;
import com.ttlock.bl.sdk.watermeter.callback.WaterMeterCallback;
import com.ttlock.bl.sdk.watermeter.model.OperationType;
import com.ttlock.bl.sdk.watermeter.model.WaterMeter;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;

import java.util.HashMap;

public class WaterMeterClient extends BaseClient<WaterMeterApi> {

    /**
     * The holder class is initialised only on the first getDefault call, and JVM class
     * initialisation makes creating the single instance thread-safe without locking.
     */
    private static abstract class InstanceHolder {
        private static final WaterMeterClient instance = new WaterMeterClient();
    }

    public static WaterMeterClient getDefault() {
        return InstanceHolder.instance;
    }

    /**
     * Bluetooth preparation is delegated to WaterGattCallbackHelper with the given Context.
     */
    @Override
    public void prepareBTService(Context context) {
        WaterGattCallbackHelper.getInstance().prepare(context);
    }

    /**
     * The argument order changes here: configure takes serverUrl first, then uid and userToken.
     */
    public void setClientParam(String uid, String userToken, String serverUrl) {
        mApi.configure(serverUrl, uid, userToken);
    }

    /**
     * Unlike the other operations, the scan callback is handed straight to the api and is not
     * stored in CallbackRegistry.
     */
    public void startScan(ScanWaterMeterCallback callback) {
        mApi.startScan(callback);
    }

    public void stopScan() {
        mApi.stopScan();
    }

    /**
     * Binds meters from a key/value map, and the only check is for a non-empty "mac" entry, whose
     * value is logged on failure (a null map logs mac:null). The callback must be non-null, since
     * the failure path calls it.
     */
    public void add(HashMap<String, String> hashMap, AddCallback callback) {
        if (hashMap == null || TextUtils.isEmpty(hashMap.get("mac"))) {
            LogUtil.d("mac:" + (hashMap == null ? null : hashMap.get("mac")));
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        // The callback is registered before the request is issued, so it is already stored under
        // BIND_WATER_METER when batchBind runs.
        CallbackRegistry.getInstance().setCallback(OperationType.BIND_WATER_METER, callback);
        mApi.batchBind(hashMap);
    }

    /**
     * Only buildingNumber is validated; hotelInfo, floorNumber and averagePrice are passed through
     * unchecked.
     */
    public void add(String hotelInfo, String buildingNumber, int floorNumber, double averagePrice, AddCallback callback) {
        if (TextUtils.isEmpty(buildingNumber)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.BIND_WATER_METER, callback);
        mApi.batchBindWithPrice(hotelInfo, buildingNumber, floorNumber, averagePrice);
    }

    public void delete(String uid, DeleteCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.DELETE_WATER_METER, callback);
        mApi.batchUnbind(uid);
    }

    /**
     * payModeCode and price are forwarded unchecked to updatePayMode; only uid must be non-empty.
     */
    public void setWorkMode(String uid, int payModeCode, double price, SetWorkModeCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.SET_WORK_MODE, callback);
        mApi.updatePayMode(uid, payModeCode, price);
    }

    /**
     * The identifier is named userid here but is checked and forwarded the same way as uid
     * elsewhere.
     */
    public void setTotalUsage(final String userid, final double newData, SetTotalUsageCallback callback) {
        if (TextUtils.isEmpty(userid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.SET_TOTAL_USAGE, callback);
        mApi.setTotalUsage(userid, newData);
    }

    /**
     * Maps to setPowerOn, with onOff forwarded unchanged.
     */
    public void setWaterOnOff(final String uid, boolean onOff, SetWaterOnOffCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.SET_WATER_ON_OFF, callback);
        mApi.setPowerOn(uid, onOff);
    }


    /**
     * Registered as CLEAR_METER and sent through clearMeter.
     */
    public void clearRemainingWater(String uid, ClearRemainingWaterCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.CLEAR_METER, callback);
        mApi.clearMeter(uid);
    }

    /**
     * Reading data is a queryState request registered as READ_METER_DATA.
     */
    public void readData(String uid, ReadDataCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.READ_METER_DATA, callback);
        mApi.queryState(uid);
    }

    /**
     * Registered as ENTER_DFU_MODE and started through startUpgrade.
     */
    public void enterUpgradeMode(String uid, EnterUpgradeModeCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.ENTER_DFU_MODE, callback);
        mApi.startUpgrade(uid);
    }

    public void getFeatureValue(String uid, GetFeatureValueCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.GET_FEATURE_VALUE, callback);
        mApi.queryFeatureValue(uid);
    }

    /**
     * A null WaterMeter fails at once. Otherwise WaterMeterConnector makes the link, and its
     * onConnectSuccess looks for the CONNECT_WATER_METER command registered here.
     */
    public void connect(WaterMeter waterMeter, ConnectCallback callback) {
        if (waterMeter == null) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.CONNECT_WATER_METER, callback);
        WaterMeterConnector.getInstance().connect(waterMeter);
    }

    /**
     * The uid string is passed to the connector's connect(String), which stores it as macAddress
     * before connecting.
     */
    public void connect(String uid, ConnectCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.CONNECT_WATER_METER, callback);
        WaterMeterConnector.getInstance().connect(uid);
    }

    /**
     * remainedWater and betweenPluse are forwarded without range checks.
     */
    public void recharge(String uid, double remainedWater, double betweenPluse, RechargeCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.RECHARGE_METER, callback);
        mApi.recharge(uid, remainedWater, betweenPluse);
    }

    /**
     * remainingWater is a string and, like uid, must be non-empty.
     */
    public void setRemainingWater(String uid, String remainingWater, SetRemainingWaterCallback callback) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(remainingWater)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.SET_REMAINING_WATER, callback);
        mApi.setRemainder(uid, remainingWater);
    }

    public void getDeviceInfo(String uid, GetDeviceInfoCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.GET_DEVICE_INFO, callback);
        mApi.readDeviceInfo(uid);
    }

    /**
     * Before the link is torn down, any registered callback is failed with
     * WATER_METER_CONNECT_FAIL, so a pending operation is told it failed.
     */
    public void disconnect() {
        WaterMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        if (callback != null) {
            callback.onFail(WaterMeterError.WATER_METER_CONNECT_FAIL);
        }
        WaterMeterConnector.getInstance().disconnect();
    }

    public void reset(String uid, ResetCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.RESET, callback);
        mApi.reset(uid);
    }


    /**
     * domain must be non-empty; port is not checked.
     */
    public void configServer(String uid, String domain, int port, ConfigServerCallback callback) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(domain)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.CONFIG_SERVER, callback);
        mApi.configServer(uid, domain, port);
    }

    /**
     * Both uid and apnPassword must be non-empty.
     */
    public void configApn(String uid, String apnPassword, ConfigApnCallback callback) {

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(apnPassword)) {
            callback.onFail(WaterMeterError.DATA_FORMAT_ERROR);
            return;
        }

        CallbackRegistry.getInstance().setCallback(OperationType.CONFIG_APN, callback);
        mApi.configApn(uid, apnPassword);
    }

    /**
     * Exposes the shared api instance, which WaterMeterConnector reads when its singleton is
     * created.
     */
    public WaterMeterApi getSdkApi() {
        return mApi;
    }

    /**
     * Private so that only InstanceHolder creates the client; mApi, inherited from BaseClient, is
     * set here.
     */
    private WaterMeterClient() {
        this.mApi = new WaterMeterApi();
    }
}
