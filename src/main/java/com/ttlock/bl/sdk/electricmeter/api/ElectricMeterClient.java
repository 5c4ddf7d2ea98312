/*
 * Process-wide entry point for electric meter operations. Each command method checks its required
 * strings and, if one is empty, calls back with DATA_FORMAT_ERROR on the calling thread without
 * registering anything. Otherwise it stores the callback in CallbackRegistry under a numeric
 * command type and passes the request to the shared ElectricMeterApi. Connect requests use type 11
 * and go through ElectricMeterConnector instead. prepareBTService must be given a context before
 * Bluetooth work, and setClientParam hands credentials and the command URL to the API.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import android.content.Context;
import android.text.TextUtils;

import com.ttlock.bl.sdk.base.BaseClient;
import com.ttlock.bl.sdk.electricmeter.callback.AddCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ChargeCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ClearRemainingElectricityCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ConfigApnCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ConfigServerCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.electricmeter.callback.DeleteCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.callback.EnterUpgradeModeCallback;
import com.ttlock.bl.sdk.electricmeter.callback.GetDeviceInfoCallback;
import com.ttlock.bl.sdk.electricmeter.callback.GetFeatureValueCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ReadDataCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ResetCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ScanElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetMaxPowerCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetPowerOnOffCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetRemainingElectricityCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetWorkModeCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;

public class ElectricMeterClient extends BaseClient<ElectricMeterApi> {
    /**
     * Holder idiom: the single instance is built when ClientHolder is first initialised, which the
     * JVM does once and thread-safely on the first getDefault call.
     */
    public static ElectricMeterClient getDefault() {
        return ClientHolder.instance;
    }

    /**
     * The constructor is private, so the holder's instance is the only one, and its mApi is
     * created here and never replaced by this class.
     */
    private ElectricMeterClient() {
        super();
        mApi = new ElectricMeterApi();
    }

    /**
     * ElectricMeterConnector takes this same API object in its constructor to send commands after
     * a connection succeeds.
     */
    public ElectricMeterApi getSdkApi() {
        return mApi;
    }

    public void startScan(ScanElectricMeterCallback callback) {
        mApi.startScan(callback);
    }

    public void stopScan() {
        mApi.stopScan();
    }

    /**
     * Only mac is validated; data, workMode and defaultPrice pass through unchecked. An empty mac
     * is answered synchronously and the callback is never registered.
     */
    public void add(String data, String mac, int workMode, double defaultPrice, AddCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Command type 1 is shared with the map overload below, so both add variants are answered
        // the same way by the registry.
        CallbackRegistry.getInstance().addCallback(1, callback);
        mApi.batchBind(data, mac, workMode, defaultPrice);
    }

    /**
     * A null map and a map without a non-empty "mac" entry both fail; the log line prints null for
     * the mac in either case.
     */
    public void add(HashMap<String, String> map, AddCallback callback) {
        if(map == null || TextUtils.isEmpty(map.get("mac"))) {
            LogUtil.d("mac:" + (map == null ? null : map.get("mac")));
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackRegistry.getInstance().addCallback(1, callback);
        mApi.batchBindWithParams(map);
    }


    public void delete(String mac, DeleteCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Delete uses type 2; the callback is registered before the unbind request is issued.
        CallbackRegistry.getInstance().addCallback(2, callback);
        mApi.batchUnbind(mac);
    }

    public void setWorkMode(String mac, int workMode, double defaultPrice, SetWorkModeCallback callback) {
        // 设置工作模式
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 3; workMode and defaultPrice reach the API unchanged with no range check here.
        CallbackRegistry.getInstance().addCallback(3, callback);
        mApi.updatePayMode(mac, workMode, defaultPrice);
    }

    public void setMaxPower(String mac, int maxPower, SetMaxPowerCallback callback) {
        // 设置最大功率
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 4; maxPower is passed through as given, including zero or negative values.
        CallbackRegistry.getInstance().addCallback(4, callback);
        mApi.updateMaxPower(mac, maxPower);
    }

    public void setPowerOnOff(String mac, boolean onOff, SetPowerOnOffCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 5; the boolean goes straight to the API.
        CallbackRegistry.getInstance().addCallback(5, callback);
        mApi.setPowerOnOff(mac, onOff);
    }

    public void clearRemainingElectricity(String mac, ClearRemainingElectricityCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackRegistry.getInstance().addCallback(6, callback);
        mApi.clearMeter(mac);
    }

    public void readData(String mac, ReadDataCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 7; the state query result is delivered later through the registered
        // ReadDataCallback.
        CallbackRegistry.getInstance().addCallback(7, callback);
        mApi.queryState(mac);
    }

    public void enterUpgradeMode(String mac, EnterUpgradeModeCallback callback) {
        // 设置升级模式
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 8. ElectricMeterDfuHandler waits on this callback's success before starting the
        // firmware transfer.
        CallbackRegistry.getInstance().addCallback(8, callback);
        mApi.upgradeMeter(mac);
    }

    public void getFeatureValue(String mac, GetFeatureValueCallback callback) {
        // 获取设备特征值
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackRegistry.getInstance().addCallback(9, callback);
        mApi.queryFeatureValue(mac);
    }

    public void recharge(String mac, double price, double electricity, ChargeCallback callback) {
        // 充值
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 10; neither price nor electricity is checked here, so zero or negative amounts
        // reach the API unchanged.
        CallbackRegistry.getInstance().addCallback(10, callback);
        mApi.recharge(mac, price, electricity);
    }

    /*
     *  蓝牙连接相关方法 --------------------------------------
     */
    public void connect(String mac, ConnectCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 11 marks a plain connect request; the connector checks for it to answer this
        // callback instead of sending a command.
        CallbackRegistry.getInstance().addCallback(11, callback);
        ElectricMeterConnector.getInstance().connect2(mac);
    }

    /**
     * This overload checks only that the object is non-null; its mac is not validated here.
     */
    public void connect(ElectricMeter electricMeter, ConnectCallback callback) {
        if(electricMeter == null) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackRegistry.getInstance().addCallback(11, callback);
        ElectricMeterConnector.getInstance().connect3(electricMeter);
    }

    /**
     * Whatever callback is currently registered is failed with ELECTRIC_METER_CONNECT_FAIL before
     * the link drops, so a pending operation's caller gets an answer.
     */
    public void disconnect() {
        ElectricMeterCallback currentCallback = CallbackRegistry.getInstance().getCallback();
        if(currentCallback != null) {
            currentCallback.onFail(ElectricMeterError.ELECTRIC_METER_CONNECT_FAIL);
        }
        ElectricMeterConnector.getInstance().disconnect2();
    }

    // 配置服务器
    public void configServer(String mac, String serverIp, int serverPort, ConfigServerCallback callback) {
        // Both mac and serverIp must be non-empty; serverPort is not range-checked.
        if(TextUtils.isEmpty(mac) || TextUtils.isEmpty(serverIp)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackRegistry.getInstance().addCallback(15, callback);
        mApi.configServer(mac, serverIp, serverPort);
    }

    // 配置APN
    public void configApn(String mac, String apnHost, ConfigApnCallback callback) {
        if(TextUtils.isEmpty(mac) || TextUtils.isEmpty(apnHost)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 16; only emptiness of apnHost is checked, not its format.
        CallbackRegistry.getInstance().addCallback(16, callback);
        mApi.configApn(mac, apnHost);
    }

    // 获取设备信息
    public void getDeviceInfo(String mac, GetDeviceInfoCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 14; type numbers here are not assigned in the order the methods appear, so each
        // must match what the registry expects.
        CallbackRegistry.getInstance().addCallback(14, callback);
        mApi.queryDeviceInfo(mac);
    }

    // 设置剩余电量
    public void setRemainingElectricity(String mac, String remainingElectricity, SetRemainingElectricityCallback callback) {
        if(TextUtils.isEmpty(mac) || TextUtils.isEmpty(remainingElectricity)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Type 12; the remaining amount is sent as a string, and only emptiness is checked, not
        // whether it is numeric.
        CallbackRegistry.getInstance().addCallback(12, callback);
        mApi.setRemainderKwh(mac, remainingElectricity);
    }

    // 重置
    public void reset(String mac, ResetCallback callback) {
        if(TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Reset is registered under type 13.
        CallbackRegistry.getInstance().addCallback(13, callback);
        mApi.reset(mac);
    }

    public void setClientParam(String clientId, String accessToken, String commandUrl) {
        // ElectricMeterApi.configure takes the command URL first, unlike this method's parameter
        // order.
        mApi.configure(commandUrl, clientId, accessToken);
    }

    private static abstract class ClientHolder {
        private static final ElectricMeterClient instance = new ElectricMeterClient();
    }

    @Override
    public void prepareBTService(Context applicationContext) {
        // Setup is delegated to GattCallbackHelper, which the connector also uses for connect and
        // disconnect.
        GattCallbackHelper.getInstance().prepare(applicationContext);
    }
}
