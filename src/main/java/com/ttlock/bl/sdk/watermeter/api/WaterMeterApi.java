/*
 * Drives water meter operations as a relay between a command server and the meter over BLE, and
 * also starts and stops scanning. Each public operation stores its parameters in the single
 * ConnectParam held by WaterMeterConnector, sets commandUsage, starts with command GET_RANDOM_KEY
 * and calls executeCommand. executeCommand posts to the server on a pool thread and handles the
 * reply on the main thread. An unfinished successful reply has its command written to the device,
 * and onDataReceived posts the device's answer back with the next command and usage that reply
 * named. The loop repeats until the server marks a reply finished, when notifyCallbackSuccess
 * calls the callback held by CallbackRegistry, or until an error reaches notifyFail. The command
 * fields, cached device responses and meterResult are shared by all operations, so starting an
 * operation overwrites the state of any sequence still running.
 */
package com.ttlock.bl.sdk.watermeter.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.base.BaseSDKApi;
import com.ttlock.bl.sdk.base.BaseScanManager;
import com.ttlock.bl.sdk.entity.FirmwareInfo;
import com.ttlock.bl.sdk.meter.model.DeviceInfo;
import com.ttlock.bl.sdk.net.OkHttpRequest;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.watermeter.callback.AddCallback;
import com.ttlock.bl.sdk.watermeter.callback.ClearRemainingWaterCallback;
import com.ttlock.bl.sdk.watermeter.callback.ConfigApnCallback;
import com.ttlock.bl.sdk.watermeter.callback.ConfigServerCallback;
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
import com.ttlock.bl.sdk.watermeter.model.ConnectParam;
import com.ttlock.bl.sdk.watermeter.model.OperationType;
import com.ttlock.bl.sdk.watermeter.model.WaterMeter;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterInfo;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterRequestResult;

import java.util.HashMap;
import java.util.Map;

class WaterMeterApi extends BaseSDKApi {

    /**
     * Manager used to scan for water meters
     */
    private BaseScanManager scanManager;

    /**
     * Default server address used by postCommand, which configure replaces. Until configure runs,
     * clientId and accessToken are null and go into the request map as null values.
     */
    private String commandUrl = "https://servlet.meter-cloud.example/waterMeterCommand/executeCommand";
    private String clientId;
    private String accessToken;

    private String command; // current command requested from the server
    private String commandUsage; // purpose of the current command
    /**
     * Kept across the steps of one sequence and sent with every later request until clearResponses
     * runs on finish or failure.
     */
    private String randomResponse; // device response to the random key request
    private String executeResponse; // device response to an executed command
    /**
     * Set from each parsed reply and read by sendCommand3, onDataReceived, applyDeviceInfo and the
     * bind success case, so any device answer must follow a reply that set it.
     */
    private WaterMeterRequestResult meterResult; // last server result


    /**
     * Only readDeviceInfo creates this object, and applyDeviceInfo fills it one field per step, so
     * its values collect across a whole GET_DEVICE_INFO sequence.
     */
    private DeviceInfo deviceInfo;
    /**
     * Bound to the main looper, so reply handling, callbacks and device writes started from
     * replies all run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Scans for water meters over BLE
     *
     * @param callback Scan results
     */
    public void startScan(ScanWaterMeterCallback callback) {
        // Created lazily and reused; stopScan drops it, so the next scan gets a new manager.
        if (scanManager == null) {
            scanManager = new BaseScanManager();
        }
        // Scans with a fixed service UUID filter and hands results straight to the caller's
        // callback.
        scanManager.startScan("00001411-0000-1000-8000-00805f9b34fb", callback);
    }

    /**
     * Posts the given parameters to the command server
     *
     * @return the server response, empty or null on failure
     */
    public String postCommand(Map paramsMap) {
        // Returns the reply string directly, which is why executeCommand calls it on a pool
        // thread; an empty or null result is reported there as NET_ERROR.
        return OkHttpRequest.sendPost(commandUrl, paramsMap);
    }


    /**
     * Puts the device into upgrade mode
     *
     * @param mac mac address
     */
    public void startUpgrade(String mac) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Replaces the connector's single ConnectParam, which buildRequestParams and the connect
        // step read later for the mac.
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        // Every operation opens the exchange with GET_RANDOM_KEY; after that, the server names
        // each following command and usage through meterResult.
        commandUsage = "UPGRADE_METER";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Reads the device information
     *
     * @param mac
     */
    public void readDeviceInfo(String mac) {
// Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

// Initialization DeviceInfoObject (Must be initialized before executing commands)
        deviceInfo = new DeviceInfo();

        // On GET_DEVICE_INFO steps, applyDeviceInfo writes into the deviceInfo created above, so
        // it must exist before the first reply arrives.
        commandUsage = "GET_DEVICE_INFO";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }

    /**
     * Reads the feature value
     *
     * @param mac
     */
    public void queryFeatureValue(String mac) {

        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        // buildRequestParams has no case for this usage, so only the base fields and any cached
        // device responses are sent.
        commandUsage = "QUERY_FEATURE_VALUE";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Reads the current state
     *
     * @param mac
     */
    public void queryState(String mac) {
// Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        // Like RESET, BATCH_UN_BIND and CLEAR_METER, this usage adds no extra request fields.
        commandUsage = "QUERY_STATE";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }

    /**
     * Factory reset
     *
     * @param mac
     */
    public void reset(String mac) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "RESET";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * stop Scanning
     */
    public void stopScan() {
        if (scanManager != null) {
            scanManager.stopScan();
            // Dropping the manager lets startScan build a new one; a second stopScan call then
            // does nothing.
            scanManager = null;
        }
    }

    /**
     * Batch Unbinding
     *
     * @param mac
     */
    public void batchUnbind(String mac) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "BATCH_UN_BIND";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }

    /**
     * Batch binding
     *
     * @param paramsMap parameters sent to the server as they are; a "mac" entry selects the device
     */
    public void batchBind(Map<String, String> paramsMap) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        // The whole map is kept. In BATCH_BIND requests its entries are copied over the base
        // fields, so a key such as clientId or date in it replaces the value already set.
        connectParam.setParams(paramsMap);
        // A null map is allowed. buildRequestParams then takes the name, pay mode and price
        // branch, which this method never fills.
        if (paramsMap != null && !TextUtils.isEmpty(paramsMap.get("mac"))) {
            connectParam.setMac(paramsMap.get("mac"));
        }
        WaterMeterConnector.getInstance().setConnectParam(connectParam);
        commandUsage = "BATCH_BIND";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }

    /**
     * Batch binding with name, pay mode and price
     *
     * @param name    device name
     * @param mac     mac address
     * @param payMode pay mode
     * @param price   price (sent when payMode is 1)
     */
    public void batchBindWithPrice(String name, String mac, int payMode, double price) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        // No params map is set, so buildRequestParams uses these fields: number only when the name
        // is non-empty, price only for PREPAID_MODE, and payMode always.
        connectParam.setName(name);
        connectParam.setMac(mac);
        connectParam.setPayMode(payMode);
        connectParam.setPrice(price);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "BATCH_BIND";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Sets the remaining water (m3)
     *
     * @param mac        mac address
     * @param remainderM3
     */
    public void setRemainder(String mac, String remainderM3) {
// Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Kept as a string and sent under remainderM3 as given, without number conversion.
        connectParam.setRemainderM3(remainderM3);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "SET_REMAINDER_M3";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Update pay mode
     *
     * @param mac
     */
    public void updatePayMode(String mac, int payMode, double price) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Pay mode and price wait in ConnectParam and are read again on every UPDATE_PAY_MODE
        // step.
        connectParam.setPayMode(payMode);
        connectParam.setPrice(price);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "UPDATE_PAY_MODE";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Sets the total usage
     *
     * @param mac
     */
    public void setTotalUsage(String mac, double totalUsage) {

        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Sent as String.valueOf(double), so 10 becomes "10.0" and 12.5 stays "12.5".
        connectParam.setTotalUsage(totalUsage);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "SET_TOTAL_M3";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Turns the water on or off
     *
     * @param mac
     */
    public void setPowerOn(String mac, boolean onOff) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Stored as a boolean and sent as onOff "1" for true and "0" for false.
        connectParam.setPowerOn(onOff);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "SET_ON_OFF";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Clear the data of the meter
     *
     * @param mac
     */
    public void clearMeter(String mac) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "CLEAR_METER";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Recharge
     *
     * @param mac
     */
    public void recharge(String mac, double amount, double rechargeM3) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // An amount that DigitUtil.isZero accepts is left out of the request, while rechargeM3 is
        // always sent. For example, recharge(mac, 0, 5.0) sends only rechargeM3 "5.0".
        connectParam.setChargeAmount(amount);
        connectParam.setRechargeM3(rechargeM3);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "RECHARGE";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Set up server
     */

    public void configServer(String mac, String ip, int port) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Sent as serverUrl and port, with the port as its decimal string, e.g. 8080 as "8080".
        connectParam.setServerAddress(ip);
        connectParam.setPort(port);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "CONFIG_SERVER";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }


    /**
     * Configures the APN
     */
    public void configApn(String mac, String apn) {
        // Fill in Connect Parameters
        ConnectParam connectParam = new ConnectParam();
        connectParam.setMac(mac);
        // Sent to the server under the key catOneApn.
        connectParam.setApn(apn);
        WaterMeterConnector.getInstance().setConnectParam(connectParam);

        commandUsage = "CONFIG_APN";
        command = "GET_RANDOM_KEY";
        executeCommand();
    }

    /**
     * Configure
     *
     * @param url         command server address
     * @param clientId    client id sent with each request
     * @param accessToken Permission validation
     */
    public void configure(String url, String clientId, String accessToken) {
        // Affects later requests only, since buildRequestParams reads these fields each time it
        // runs.
        this.commandUrl = url;
        this.clientId = clientId;
        this.accessToken = accessToken;
    }


    /**
     * Execute the command to send to the backend
     */
    private void executeCommand() {
        // The post returns its reply directly, so it runs on the pool. The reply is then handled
        // through handler on the main looper, where callbacks and device writes happen.
        ThreadPool.getThreadPool().execute(() -> {
            // Build and post the request on the worker thread
            Map paramsMap = buildRequestParams();
            String response = postCommand(paramsMap);
            handler.post(() -> {
                // An empty or null body is reported as NET_ERROR without parsing.
                if (TextUtils.isEmpty(response))
                    notifyFail(WaterMeterError.NET_ERROR);
                else {
                    WaterMeterRequestResult result = GsonUtil.toObject(response, WaterMeterRequestResult.class);
                    WaterMeterError error = WaterMeterError.REQUEST_ERROR;
                    // A null parse result is reported as REQUEST_ERROR with no meter details
                    // attached.
                    if (result == null) {
                        notifyFail(error);
                    } else {
                        // Stored before branching, so sendCommand3, onDataReceived and the success
                        // callback all see this reply.
                        meterResult = result;
                        // isFinish is checked before isSuccess, so a finished reply ends the
                        // sequence even if it also counts as success. Only an unfinished
                        // successful reply leads to a device write.
                        if (result.isFinish()) {
                            notifyCallbackSuccess();
                        } else if (result.isSuccess()) {
                            onCommandSuccess();
                        } else {
                            // Setting Error Information
                            error.setSubCode(result.getMeterCode());
                            error.setErrorMsg(result.getMeterMsgEn());
                            error.setDescription(result.getMeterDetailInfo());
                            notifyFail(error);
                        }
                    }
                }
            });
        });
    }


    /**
     * Constructing the parameters required for the request
     *
     * @return request parameters
     */
    private Map buildRequestParams() {
        // A raw HashMap, so values may be null, such as clientId before configure.
        Map paramsMap = new HashMap();

        // Current time in milliseconds as a decimal string.
        paramsMap.put("date", String.valueOf(System.currentTimeMillis()));
        paramsMap.put("clientId", clientId);
        paramsMap.put("accessToken", accessToken);
        // Needs WaterMeterConnector to hold a ConnectParam, which every operation sets before
        // calling executeCommand.
        paramsMap.put("mac", WaterMeterConnector.getInstance().getConnectParam().getMac());
        paramsMap.put("command", command);
        paramsMap.put("commandUsage", commandUsage);

        // Both device responses go with every later request of the sequence until clearResponses
        // runs; an empty value is left out rather than sent.
        if (!TextUtils.isEmpty(randomResponse)) {
            paramsMap.put("randomResponse", randomResponse);
        }
        if (!TextUtils.isEmpty(executeResponse)) {
            paramsMap.put("executeResponse", executeResponse);
        }

        // commandUsage is switched on as a String, so it must not be null; after the first step
        // its value comes from the server's next usage. Extras are added on every step whose usage
        // matches, not only the first.
        switch (commandUsage) {
            case "CONFIG_SERVER":
                String serverIp = WaterMeterConnector.getInstance().getConnectParam().getServerAddress();
                int port = WaterMeterConnector.getInstance().getConnectParam().getPort();
                paramsMap.put("serverUrl", serverIp);
                paramsMap.put("port", String.valueOf(port));
                break;
            case "CONFIG_APN":
                String apn = WaterMeterConnector.getInstance().getConnectParam().getApn();
                paramsMap.put("catOneApn", apn);
                break;
            case "SET_ON_OFF":
                boolean powerOn = WaterMeterConnector.getInstance().getConnectParam().isPowerOn();
                int onOff = powerOn ? 1 : 0;
                paramsMap.put("onOff", String.valueOf(onOff));
                break;
            case "SET_REMAINDER_M3":
                String remainderM3 = WaterMeterConnector.getInstance().getConnectParam().getRemainderM3();
                paramsMap.put("remainderM3", remainderM3);
                break;

            case "SET_TOTAL_M3":
                double totalUsage = WaterMeterConnector.getInstance().getConnectParam().getTotalUsage();
                paramsMap.put("totalM3", String.valueOf(totalUsage));
                break;
            case "UPDATE_PAY_MODE":
                int payMode = WaterMeterConnector.getInstance().getConnectParam().getPayMode();
                // For example, PREPAID_MODE with price 3.5 adds price "3.5" plus payMode, while
                // any other mode adds payMode only.
                if (payMode == WaterMeter.PREPAID_MODE) {
                    double price = WaterMeterConnector.getInstance().getConnectParam().getPrice();
                    paramsMap.put("price", String.valueOf(price));
                }
                paramsMap.put("payMode", String.valueOf(payMode));
                break;
            case "BATCH_BIND":
                // Use the caller's parameters when given
                if (WaterMeterConnector.getInstance().getConnectParam().getParams() != null) {
                    // putAll runs after the base fields, so caller keys replace them. The firmware
                    // and timezone entries below are put later and replace caller keys of the same
                    // name.
                    paramsMap.putAll(WaterMeterConnector.getInstance().getConnectParam().getParams());
                } else {
                    String waterMeterNumber = WaterMeterConnector.getInstance().getConnectParam().getName();
                    if (!TextUtils.isEmpty(waterMeterNumber)) {
                        paramsMap.put("number", waterMeterNumber);
                    }
                    int payMode1 = WaterMeterConnector.getInstance().getConnectParam().getPayMode();
                    if (payMode1 == WaterMeter.PREPAID_MODE) {
                        double price1 = WaterMeterConnector.getInstance().getConnectParam().getPrice();
                        paramsMap.put("price", String.valueOf(price1));
                    }
                    paramsMap.put("payMode", String.valueOf(payMode1));
                }
                // Firmware details come from the GATT helper and are added only when it holds
                // them.
                FirmwareInfo info = WaterGattCallbackHelper.getInstance().getFirmwareInfo();
                if (info != null) {
                    paramsMap.put("modelNum", info.getModelNum());
                    paramsMap.put("hardwareRevision", info.getHardwareRevision());
                    paramsMap.put("firmwareRevision", info.getFirmwareRevision());
                }
                // The offset from DigitUtil is sent as its decimal string on every bind step.
                paramsMap.put("timezoneRawOffSet", String.valueOf(DigitUtil.getTimezoneOffset()));
                break;
            case "RECHARGE":
                double chargeAmount = WaterMeterConnector.getInstance().getConnectParam().getChargeAmount();
                if (!DigitUtil.isZero(chargeAmount)) {
                    paramsMap.put("rechargeAmount", String.valueOf(chargeAmount));
                }
                // Sent even when zero, unlike rechargeAmount above.
                double rechargeM3 = WaterMeterConnector.getInstance().getConnectParam().getRechargeM3();
                paramsMap.put("rechargeM3", String.valueOf(rechargeM3));
                break;
        }
        return paramsMap;
    }

    /**
     * After executing the command successfully, the following needs to be performed
     */
    private void onCommandSuccess() {
        // Merges any explained value from this reply into deviceInfo before the next device step.
        applyDeviceInfo();

        // When the meter's mac is connected, the reply's command is written now. Otherwise a
        // connect is requested only if CallbackRegistry reports a pending command, and nothing is
        // written here.
        if (WaterMeterConnector.getInstance().isConnected(WaterMeterConnector.getInstance().getConnectParam().getMac())) {
            sendCommand3();
        } else {
            if (CallbackRegistry.getInstance().hasPendingCommand()) { //需要连接,并发送command3
                WaterMeterConnector.getInstance().connect(WaterMeterConnector.getInstance().getConnectParam().getMac());
            }
        }
    }

    /**
     * Notification Successful
     */
    private void notifyCallbackSuccess() {
        // The int from CallbackRegistry picks the success method. The registered callback must be
        // of the matching type, since each case casts it. An unknown code calls nothing but still
        // clears the responses.
        int usage = CallbackRegistry.getInstance().getCommand();
        WaterMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        switch (usage) {
            case OperationType.READ_METER_DATA:
                ((ReadDataCallback) callback).onReadSuccess();
                break;
            case OperationType.CONFIG_SERVER:
                ((ConfigServerCallback) callback).onConfigSuccess();
                break;
            case OperationType.CONFIG_APN:
                ((ConfigApnCallback) callback).onConfigSuccess();
                break;
            case OperationType.BIND_WATER_METER:
                // Built from the finishing reply's id and feature value plus firmware info from
                // the GATT helper.
                WaterMeterInfo waterMeterInfo = new WaterMeterInfo();
                waterMeterInfo.setWaterMeterId(meterResult.getWaterMeterId());
                waterMeterInfo.setFeatureValue(meterResult.getFeatureValue());
                waterMeterInfo.setFirmwareInfo(WaterGattCallbackHelper.getInstance().getFirmwareInfo()); // firmwareInfo

                ((AddCallback) callback).onAddSuccess(waterMeterInfo);
                break;
            case OperationType.ENTER_DFU_MODE:
                ((EnterUpgradeModeCallback) callback).onEnterUpgradeModeSuccess();
                break;
            case OperationType.DELETE_WATER_METER:
                ((DeleteCallback) callback).onDeleteSuccess();
                break;

            case OperationType.GET_DEVICE_INFO:
                // Applies the finishing reply's explained value too, because onCommandSuccess does
                // not run for a finished reply.
                applyDeviceInfo();
                ((GetDeviceInfoCallback) callback).onGetSuccess(deviceInfo);
                break;
            case OperationType.RECHARGE_METER:
                ((RechargeCallback) callback).onRechargeSuccess();
                break;
            case OperationType.SET_WORK_MODE:
                ((SetWorkModeCallback) callback).onSetWorkModeSuccess();
                break;
            case OperationType.CLEAR_METER:
                ((ClearRemainingWaterCallback) callback).onClearSuccess();
                break;
            case OperationType.SET_TOTAL_USAGE:
                ((SetTotalUsageCallback) callback).onSetSuccess();
                break;
            case OperationType.SET_REMAINING_WATER:
                ((SetRemainingWaterCallback) callback).onSetSuccess();
                break;
            case OperationType.GET_FEATURE_VALUE:
                ((GetFeatureValueCallback) callback).onGetFeatureValueSuccess();
                break;
            case OperationType.SET_WATER_ON_OFF:
                ((SetWaterOnOffCallback) callback).onSetSuccess();
                break;
            case OperationType.RESET:
                ((ResetCallback) callback).onResetSuccess();
                break;
        }
        // clear the cached responses
        clearResponses();
    }


    /**
     * Sending Commands3
     */
    public void sendCommand3() {
        // meterResult must hold the last reply; its command string is converted from hex text to
        // bytes and written over GATT.
        byte[] deviceCommand = DigitUtil.hexString2ByteArray(meterResult.getCommandStr());

        // sendcommand3
        WaterGattCallbackHelper.getInstance().sendCommand(deviceCommand);
    }


    /**
     * Notification Fail
     *
     * @param error
     */
    private void notifyFail(WaterMeterError error) {
        // clear the cached responses
        clearResponses();
        // Responses are cleared first, so a failed sequence leaves nothing behind for the next
        // one. With no registered callback, the error is dropped.
        WaterMeterCallback callback = CallbackRegistry.getInstance().getCallback();
        if (callback != null)
            callback.onFail(error);
    }

    /**
     * Handles data received from the device
     *
     * @param value
     */
    public void onDataReceived(byte[] value) {
        // The answer is kept as hex text with 0D0A appended, so hex A1B2 is sent on as A1B20D0A.
        String hexString = DigitUtil.byteArrayToUpperHexString(value);
        hexString += "0D0A";
        // The command in effect when the data arrives decides the slot. The answer to
        // GET_RANDOM_KEY goes to randomResponse, and any other answer replaces executeResponse.
        switch (command) {
            case "GET_RANDOM_KEY":
                randomResponse = hexString;
                break;
            default:
                executeResponse = hexString;
                break;
        }

        // The next step is whatever the last reply named, and the new request carries the answer
        // just stored.
        command = meterResult.getNextCommand();
        commandUsage = meterResult.getNextCommandUsage();
        executeCommand();
    }

    /**
     * Clears the cached responses
     */
    private void clearResponses() {
        // Called after a finished or failed sequence.
        randomResponse = null;
        executeResponse = null;
    }

    /**
     * Copies the explained value of the last result into deviceInfo
     */
    private void applyDeviceInfo() {
        // Each reply names at most one explained field. Values accumulate in deviceInfo across
        // steps, names not listed are ignored, and deviceInfo must already exist when a listed
        // name arrives.
        if (meterResult != null && !TextUtils.isEmpty(meterResult.getExplainCommand())) {
            switch (meterResult.getExplainCommand()) {
                case "GET_DEVICE_INFO_CARD_NUMBER":    // card number (Cat-1)
                    deviceInfo.setCatOneCardNumber(meterResult.getCatOneCardNumber());
                    break;
                case "GET_DEVICE_INFO_CARD_IMSI": // card IMSI (Cat-1)
                    deviceInfo.setCatOneImsi(meterResult.getCatOneImsi());
                    break;
                case "GET_DEVICE_INFO_CARD_RSSI":  // signal strength (Cat-1)
                    deviceInfo.setCatOneRssi(meterResult.getCatOneRssi());
                    break;
                case "GET_DEVICE_INFO_OPERATOR":  // mobile operator (Cat-1)
                    deviceInfo.setCatOneOperator(meterResult.getCatOneOperator());
                    break;
                case "GET_DEVICE_INFO_NODE_ID": // operator's network node (Cat-1)
                    deviceInfo.setCatOneNodeId(meterResult.getCatOneNodeId());
                    break;

            }
        }
    }

}
