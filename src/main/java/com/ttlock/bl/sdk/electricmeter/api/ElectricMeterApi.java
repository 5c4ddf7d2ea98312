/*
 * Runs each electric meter operation as a server-driven exchange that alternates between an HTTP
 * command endpoint and a Bluetooth connection to the meter. A public operation method stores a
 * ConnectParam on the ElectricMeterConnector singleton, sets commandUsage, and always starts with
 * the GET_RANDOM_KEY step. Each sendRequest posts the current state from a pool thread, then
 * handles the parsed reply on the main thread. The reply either finishes the operation, fails it,
 * or carries bytes to write to the meter. The meter's answer comes back through onResponse, which
 * picks the server's next step and posts again. The fields hold the state of one operation in
 * flight, so starting a new operation before the last one ends overwrites command, commandUsage
 * and the stored parameters.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.base.BaseSDKApi;
import com.ttlock.bl.sdk.base.BaseScanManager;
import com.ttlock.bl.sdk.electricmeter.callback.AddCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ChargeCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ClearRemainingElectricityCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ConfigApnCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ConfigServerCallback;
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
import com.ttlock.bl.sdk.electricmeter.model.ConnectParam;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterInfo;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterRequestResult;
import com.ttlock.bl.sdk.entity.FirmwareInfo;
import com.ttlock.bl.sdk.meter.model.DeviceInfo;
import com.ttlock.bl.sdk.net.OkHttpRequest;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

class ElectricMeterApi extends BaseSDKApi {

    /**
     * Current step name sent to the server. onResponse also uses it to choose which response field
     * the meter's reply fills, and then replaces it with the server's next command.
     */
    private String command;
    /**
     * Operation name sent with every step. buildParams switches on it, so it must be non-null when
     * a request is built, because a switch on a null String throws NullPointerException.
     */
    private String commandUsage;
    /**
     * Created lazily by startScan and set back to null by stopScan, so the next scan gets a new
     * manager.
     */
    private BaseScanManager scanManager;
    /**
     * Latest meter reply to a non-random step, stored as hex. It is overwritten by each later
     * reply and cleared when the operation ends.
     */
    private String executeResponse;
    /**
     * Meter reply to GET_RANDOM_KEY. It stays in every later request of the same operation until
     * clearPending runs.
     */
    private String randomResponse;
    /**
     * Bound to the main looper so every success and failure callback runs on the UI thread, even
     * though the HTTP call runs on a pool thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Default endpoint. configure replaces the whole URL, not only the host part.
     */
    private String commandUrl = "https://servlet.vendor.example/electricMeterCommand/executeCommand";

    /**
     * Null until configure is called. buildParams then puts a null value into the HashMap, which
     * accepts it.
     */
    private String clientId;
    private String accessToken;

    /**
     * Latest parsed server reply. It supplies the bytes to write, the next command and usage, and
     * the data passed to success callbacks, so onResponse and sendCommand2 need it set by an
     * earlier request.
     */
    private ElectricMeterRequestResult lastResult;
    /**
     * Created only by queryDeviceInfo. fillDeviceInfo adds one field per step, so the object
     * builds up across the whole exchange.
     */
    private DeviceInfo deviceInfo;

    //启动扫描
    public void startScan(ScanElectricMeterCallback callback) {
        // Reuses an existing manager, so a second startScan call without stopScan goes to the same
        // instance.
        if (scanManager == null) {
            scanManager = new BaseScanManager();
        }
        scanManager.startScan("00001410-0000-1000-8000-00805f9b34fb", callback);
    }

    /**
     * Blocking HTTP call, only made from the pool thread in sendRequest. sendRequest treats a null
     * or empty return as a network error.
     */
    public String postCommand(Map paramMap) {
        return OkHttpRequest.sendPost(commandUrl, paramMap);
    }

    public void upgradeMeter(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);
        commandUsage = "UPGRADE_METER";
        // Every operation opens with GET_RANDOM_KEY. The server decides the later steps through
        // nextCommand and nextCommandUsage.
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void queryDeviceInfo(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);
        // A fresh DeviceInfo is created here so fields left over from an earlier query are not
        // reported again.
        deviceInfo = new DeviceInfo();
        commandUsage = "GET_DEVICE_INFO";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }


    public void queryFeatureValue(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "QUERY_FEATURE_VALUE";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }


    public void queryState(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);


        commandUsage = "QUERY_STATE";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void reset(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "RESET";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void stopScan() {
        // The null guard makes stopScan a no-op when no scan was started or it was already
        // stopped.
        if (scanManager != null) {
            scanManager.stopScan();
            scanManager = null;
        }
    }

    public void batchUnbind(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "BATCH_UN_BIND";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void configure(String host, String clientId, String accessToken) {
        // The caller must pass the full command endpoint URL here, because postCommand posts to
        // this value unchanged.
        this.commandUrl = host;
        this.clientId = clientId;
        this.accessToken = accessToken;
    }

    private void sendRequest() {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Building the params and posting both happen off the main thread. Only the
                // handling of the reply is moved back to the main thread, so the shared fields are
                // read in the pool thread and written in the main thread.
                Map paramMap = buildParams();
                String jsonResponse = postCommand(paramMap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty body is reported as NET_ERROR before any parsing is
                        // tried.
                        if (TextUtils.isEmpty(jsonResponse)) {
                            notifyFailure(ElectricMeterError.NET_ERROR);
                            return;
                        }

                        ElectricMeterRequestResult result = GsonUtil.toObject(jsonResponse, ElectricMeterRequestResult.class);
                        ElectricMeterError error = ElectricMeterError.REQUEST_ERROR;
                        // A body that Gson cannot map to a result gives null here and is reported
                        // as REQUEST_ERROR.
                        if (result == null) {
                            notifyFailure(error);
                            return;
                        }
                        // Stored before branching so notifySuccess, sendCommand2 and onResponse
                        // read this reply.
                        lastResult = result;
                        // isFinish is checked before isSuccess, so a finished reply goes to
                        // notifySuccess whatever its success flag is. An unfinished successful
                        // reply moves on to the meter, and anything else fails with the server's
                        // meter code, English message and details.
                        if (result.isFinish()) {
                            notifySuccess();
                        } else if (result.isSuccess()) {
                            handleResult(result);
                        } else {
                            error.setSubCode(result.getMeterCode());
                            error.setErrorMsg(result.getMeterMsgEn());
                            error.setDescription(result.getMeterDetailInfo());
                            notifyFailure(error);
                        }
                    }
                });
            }
        });

    }

    /**
     * Builds the form for one step. It holds the common fields, the stored meter replies when they
     * are not empty, and extra fields chosen by commandUsage from the current ConnectParam.
     */
    private Map buildParams() {
        Map params = new HashMap();
        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("clientId", clientId);
        params.put("accessToken", accessToken);
        params.put("mac", ElectricMeterConnector.getInstance().getConnectParam().getMac());
        params.put("command", command);
        params.put("commandUsage", commandUsage);
        if (!TextUtils.isEmpty(randomResponse)) {
            params.put("randomResponse", randomResponse);
        }
        if (!TextUtils.isEmpty(executeResponse)) {
            params.put("executeResponse", executeResponse);
        }
        // The operation's extra fields are added on every step of that operation, not only on the
        // first one.
        switch (commandUsage) {
            case "BATCH_BIND":
                // A caller-supplied map is merged after the common fields, so any key it shares
                // with them, such as mac or command, replaces the value set above.
                if (ElectricMeterConnector.getInstance().getConnectParam().getParams() != null) {
                    params.putAll(ElectricMeterConnector.getInstance().getConnectParam().getParams());
                } else {
                    String name = ElectricMeterConnector.getInstance().getConnectParam().getName();
                    if (!TextUtils.isEmpty(name)) {
                        params.put("number", name);
                    }
                    int payMode = ElectricMeterConnector.getInstance().getConnectParam().getPayMode();
                    // Price is sent only for payMode 1. For example, payMode 1 with price 0.5 adds
                    // price "0.5" and payMode "1", while payMode 0 adds only payMode "0".
                    if (payMode == 1) {
                        params.put("price", String.valueOf(ElectricMeterConnector.getInstance().getConnectParam().getPrice()));
                    }
                    params.put("payMode", String.valueOf(payMode));
                }
                // Firmware fields are added only when the GATT helper already holds firmware info.
                FirmwareInfo firmwareInfo = GattCallbackHelper.getInstance().getFirmwareInfo();
                if (firmwareInfo != null) {
                    params.put("modelNum", firmwareInfo.getModelNum());
                    params.put("hardwareRevision", firmwareInfo.getHardwareRevision());
                    params.put("firmwareRevision", firmwareInfo.getFirmwareRevision());
                }
                params.put("timezoneRawOffSet", String.valueOf(DigitUtil.getTimezoneOffset()));
                break;
            case "SET_REMAINDER_KWH":
                // Passed as the caller's String unchanged, unlike the other numeric fields, which
                // go through String.valueOf.
                params.put("remainderKwh", ElectricMeterConnector.getInstance().getConnectParam().getRemainderKwh());
                break;
            case "UPDATE_PAY_MODE":
                int payMode = ElectricMeterConnector.getInstance().getConnectParam().getPayMode();
                if (payMode == 1) {
                    params.put("price", String.valueOf(ElectricMeterConnector.getInstance().getConnectParam().getPrice()));
                }
                params.put("payMode", String.valueOf(payMode));
                break;
            case "UPDATE_MAX_POWER":
                params.put("maxPower", String.valueOf(ElectricMeterConnector.getInstance().getConnectParam().getMaxPower()));
                break;
            case "RECHARGE":
                double rechargeAmount = ElectricMeterConnector.getInstance().getConnectParam().getChargeAmount();
                // A zero amount is left out, but the kWh is always sent. For example,
                // recharge(mac, 0.0, 5.0) adds only rechargeKwh "5.0".
                if (!DigitUtil.isZero(rechargeAmount)) {
                    params.put("rechargeAmount", String.valueOf(rechargeAmount));
                }
                params.put("rechargeKwh", String.valueOf(ElectricMeterConnector.getInstance().getConnectParam().getChargeKwh()));
                break;
            case "SET_ON_OFF":
                boolean isPowerOn = ElectricMeterConnector.getInstance().getConnectParam().isPowerOn();
                // The boolean is sent as a digit: true gives "1" and false gives "0".
                params.put("onOff", String.valueOf(isPowerOn ? 1 : 0));
                break;
            case "CONFIG_SERVER":
                String serverAddress = ElectricMeterConnector.getInstance().getConnectParam().getServerAddress();
                int port = ElectricMeterConnector.getInstance().getConnectParam().getPort();
                params.put("serverUrl", serverAddress);
                params.put("port", String.valueOf(port));
                break;
            case "CONFIG_APN":
                String apn = ElectricMeterConnector.getInstance().getConnectParam().getApn();
                params.put("catOneApn", apn);
                break;
            default:
                break;
        }
        return params;
    }

    /**
     * Runs once the server reports the exchange finished. It reads the command type and callback
     * from CallbackRegistry and casts the callback to the interface for that type, so the
     * registered callback must match the type or the cast throws ClassCastException. For example,
     * type 1 builds an ElectricMeterInfo from the last result and the firmware info. The pending
     * meter replies are cleared after dispatch.
     */
    private void notifySuccess() {

        int operationType = CallbackRegistry.getInstance().getCommandType();
        ElectricMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        switch (operationType) {
            case 1:
                ElectricMeterInfo info = new ElectricMeterInfo();
                info.setElectricMeterId(lastResult.getElectricMeterId());
                info.setFeatureValue(lastResult.getFeatureValue());
                info.setFirmwareInfo(GattCallbackHelper.getInstance().getFirmwareInfo());
                ((AddCallback) callback).onAddSuccess(info);
                break;
            case 7:
                ((ReadDataCallback) callback).onReadSuccess();
                break;
            case 8:
                ((EnterUpgradeModeCallback) callback).onEnterUpgradeModeSuccess();
                break;
            case 9:
                ((GetFeatureValueCallback) callback).onGetFeatureValueSuccess();
                break;
            case 6:
                ((ClearRemainingElectricityCallback) callback).onClearSuccess();
                break;
            case 12:
                ((SetRemainingElectricityCallback) callback).onSetSuccess();
                break;
            case 2:
                ((DeleteCallback) callback).onDeleteSuccess();
                break;
            case 10:
                ((ChargeCallback) callback).onChargeSuccess();
                break;
            case 4:
                ((SetMaxPowerCallback) callback).onSetMaxPowerSuccess();
                break;
            case 3:
                ((SetWorkModeCallback) callback).onSetWorkModeSuccess();
                break;
            case 5:
                ((SetPowerOnOffCallback) callback).onSetPowerOnOffSuccess();
                break;
            case 13:
                ((ResetCallback) callback).onResetSuccess();
                break;
            case 14:
                // The final reply may still carry an explainCommand, so that last field is filled
                // before the info is delivered.
                fillDeviceInfo();
                ((GetDeviceInfoCallback) callback).onGetSuccess(deviceInfo);
                break;
            case 15:
                ((ConfigServerCallback) callback).onConfigSuccess();
                break;
            case 16:
                ((ConfigApnCallback) callback).onConfigSuccess();
                break;
            default:
                break;
        }
        // Clearing here stops the next operation from sending this operation's meter replies.
        clearPending();
    }


    /**
     * Converts the server's hex command string from the last result to bytes and writes them to
     * the meter. onResponse is where the exchange continues once the meter's bytes are handed
     * back.
     */
    public void sendCommand2() {
        byte[] deviceCommand = DigitUtil.hexString2ByteArray(lastResult.getCommandStr());
        GattCallbackHelper.getInstance().sendCommand(deviceCommand);
    }

    /**
     * Only the meter replies are reset. command, commandUsage and lastResult stay until the next
     * operation overwrites them.
     */
    private void clearPending() {
        randomResponse = null;
        executeResponse = null;
    }

    //添加
    public void batchBind(String name, String mac, int payMode, double price) {
        ConnectParam param = new ConnectParam();
        param.setName(name);
        param.setMac(mac);
        param.setPayMode(payMode);
        param.setPrice(price);
        // Replaces any ConnectParam from an earlier operation, so only the fields set here are
        // present for this bind.
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "BATCH_BIND";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void updatePayMode(String mac, int payMode, double price) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setPayMode(payMode);
        param.setPrice(price);
        ElectricMeterConnector.getInstance().setConnectParam(param);
        commandUsage = "UPDATE_PAY_MODE";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void updateMaxPower(String mac, int power) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setMaxPower(power);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "UPDATE_MAX_POWER";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void setPowerOnOff(String mac, boolean isPowerOn) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setPowerOn(isPowerOn);
        ElectricMeterConnector.getInstance().setConnectParam(param);
        commandUsage = "SET_ON_OFF";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void clearMeter(String mac) {
        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        ElectricMeterConnector.getInstance().setConnectParam(param);
        commandUsage = "CLEAR_METER";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void recharge(String mac, double rechargeAmount, double remainderKwh) {

        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setChargeAmount(rechargeAmount);
        // The second argument is stored as the charge kWh and sent as rechargeKwh.
        param.setChargeKwh(remainderKwh);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "RECHARGE";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void configServer(String mac, String domain, int port) {

        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setServerAddress(domain);
        param.setPort(port);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "CONFIG_SERVER";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void configApn(String mac, String apn) {

        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setApn(apn);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "CONFIG_APN";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void batchBindWithParams(Map map) {
        ConnectParam param = new ConnectParam();
        param.setParams(map);
        // The mac is copied from the map only when it is a non-empty value. The cast requires that
        // value to be a CharSequence, and the map itself is still merged into every BATCH_BIND
        // request by buildParams.
        if (map != null && !TextUtils.isEmpty((CharSequence) map.get("mac"))) {
            param.setMac((String) map.get("mac"));
        }
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "BATCH_BIND";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }

    public void setRemainderKwh(String mac, String remainderKwh) {

        ConnectParam param = new ConnectParam();
        param.setMac(mac);
        param.setRemainderKwh(remainderKwh);
        ElectricMeterConnector.getInstance().setConnectParam(param);

        commandUsage = "SET_REMAINDER_KWH";
        command = "GET_RANDOM_KEY";
        sendRequest();
    }


    /**
     * Clears the pending meter replies before reporting, so a retry starts clean. It runs on the
     * main thread and skips the callback if none is registered.
     */
    private void notifyFailure(ElectricMeterError error) {
        clearPending();
        ElectricMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        if (callback != null) {
            callback.onFail(error);
        }
    }

    /**
     * Continues an exchange after the meter answers. The reply is stored as hex in the slot chosen
     * by the step that produced it, then the server's next command and usage from lastResult
     * become current and are posted along with the reply.
     */
    public void onResponse(byte[] response) {
        // the device response is forwarded as hex with a CRLF terminator
        String responseStr = DigitUtil.byteArrayToUpperHexString(response) + "0D0A";
        // For example, if the hex helper yields "0AFF" after GET_RANDOM_KEY, randomResponse
        // becomes "0AFF0D0A". After any other step the same value goes to executeResponse.
        switch (command) {
            case "GET_RANDOM_KEY":
                randomResponse = responseStr;
                break;
            default:
                executeResponse = responseStr;
                break;
        }
        command = lastResult.getNextCommand();
        commandUsage = lastResult.getNextCommandUsage();
        sendRequest();
    }

    /**
     * If the meter for the current mac is connected, the command is written at once. Otherwise a
     * connection is started only while CallbackRegistry reports a pending operation. When neither
     * holds, no further step is taken.
     */
    private void handleResult(ElectricMeterRequestResult result) {
        this.lastResult = result;
        // Intermediate steps can carry device details, so each one is recorded before the command
        // moves on.
        fillDeviceInfo();
        if (ElectricMeterConnector.getInstance().isConnected2(ElectricMeterConnector.getInstance().getConnectParam().getMac())) {
            sendCommand2();
        } else if (CallbackRegistry.getInstance().isPending()) {
            ElectricMeterConnector.getInstance().connect2(ElectricMeterConnector.getInstance().getConnectParam().getMac());
        }
    }

    private void fillDeviceInfo() {
        // Only works during a device info query and only when the reply names an explainCommand.
        // Each known explainCommand copies one matching field, and unknown values are ignored.
        if (lastResult != null && !TextUtils.isEmpty(lastResult.getExplainCommand()) && deviceInfo != null) {
            switch (lastResult.getExplainCommand()) {
                case "GET_DEVICE_INFO_CARD_NUMBER":
                    deviceInfo.setCatOneCardNumber(lastResult.getCatOneCardNumber());
                    break;
                case "GET_DEVICE_INFO_CARD_IMSI":
                    deviceInfo.setCatOneImsi(lastResult.getCatOneImsi());
                    break;
                case "GET_DEVICE_INFO_CARD_RSSI":
                    deviceInfo.setCatOneRssi(lastResult.getCatOneRssi());

                    break;
                case "GET_DEVICE_INFO_NODE_ID":
                    deviceInfo.setCatOneNodeId(lastResult.getCatOneNodeId());

                    break;
                case "GET_DEVICE_INFO_OPERATOR":
                    deviceInfo.setCatOneOperator(lastResult.getCatOneOperator());

                    break;
                default:
                    break;

            }
        }
    }
}
