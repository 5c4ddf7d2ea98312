/*
 * Runs the BLE session with a human presence sensor. It connects by MAC, joins notification
 * packets into framed responses, checks and decrypts them, and turns each response into either the
 * next command or a final success or failure callback. After a connection succeeds,
 * SensorConnector asks the sensor for a temp key. The command 1 reply stores that key in the
 * shared ConnectParam, and sendNextCommand then picks the operation from the pending type held in
 * PendingCallbacks. Each handled outcome ends in finishAndDisconnect, which also swallows the
 * disconnect that follows, so a finished operation is not reported as a DISCONNECT failure.
 */
package com.ttlock.bl.sdk.humanpresencesensor;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.ttlock.bl.sdk.base.BaseGattCallbackHelper;
import com.ttlock.bl.sdk.entity.FirmwareInfo;
import com.ttlock.bl.sdk.humanpresencesensor.callback.AddHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.ConnectCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.GetHumanPresenceSensorSensitivityCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.HumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.SetHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.command.Command;
import com.ttlock.bl.sdk.humanpresencesensor.command.CommandUtil;
import com.ttlock.bl.sdk.humanpresencesensor.device.HumanPresenceSensor;
import com.ttlock.bl.sdk.humanpresencesensor.model.ConnectParam;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorAddResult;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorError;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;

public class GattCallbackHelper extends BaseGattCallbackHelper<HumanPresenceSensor> {

    private static final String UUID_SERVICE = "00001310-0000-1000-8000-00805f9b34fb";
    private static final String UUID_WRITE = "00000002-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFY = "00000003-0000-1000-8000-00805f9b34fb";

    private static final GattCallbackHelper INSTANCE = new GattCallbackHelper();
    /**
     * Reassembly buffer for one framed response that may span several notifications; notifyRecLen
     * counts the bytes filled so far, and a frame that would exceed 256 bytes is dropped.
     */
    private final byte[] notifyRecBuf = new byte[256];
    private int notifyRecLen;
    /**
     * Set by finishAndDisconnect so the next disconnectedCallback is swallowed. It is cleared on
     * each new connect and on connection success, so an unexpected drop during a session is still
     * reported.
     */
    private boolean suppressDisconnectCallback;

    /**
     * Tells the base helper which service, write characteristic and notify characteristic to use;
     * SensorScanner filters on the same service UUID.
     */
    public GattCallbackHelper() {
        super();
        setUUID_SERVICE(UUID_SERVICE);
        setUUID_WRITE(UUID_WRITE);
        setUUID_NODIFY(UUID_NOTIFY);
    }

    public static GattCallbackHelper getInstance() {
        return INSTANCE;
    }

    public void stopBTService() {
        finishAndDisconnect();
    }

    /**
     * Resets the session state before connecting, so leftover bytes from an earlier unfinished
     * frame cannot be joined to the first response of this session.
     */
    public void connect(String mac) {
        suppressDisconnectCallback = false;
        notifyRecLen = 0;
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
        connect(new HumanPresenceSensor(device));
    }

    @Override
    protected void connectCallback() {
        suppressDisconnectCallback = false;
        // The connect callback runs on the main thread; for a session started by SensorConnector,
        // this is what sends the temp key request.
        mAppExecutor.mainThread().execute(() -> {
            ConnectCallback callback = PendingCallbacks.getInstance().getConnectCallback();
            if (callback != null) {
                callback.onConnectSuccess(device);
            }
        });
    }

    @Override
    protected void disconnectedCallback() {
        if (suppressDisconnectCallback) {
            suppressDisconnectCallback = false;
            return;
        }
        // An unexpected drop fails the pending operation with DISCONNECT and tears the session
        // down.
        mAppExecutor.mainThread().execute(() -> notifySensorFail(HumanPresenceSensorError.DISCONNECT));
    }

    @Override
    protected void noResponseCallback() {
        notifySensorFail(HumanPresenceSensorError.NO_RESPONSE);
    }

    @Override
    protected void doWithData(byte[] data) {
        // Runs on the main thread, in order with connectCallback and the user callbacks. The steps
        // are: validate the frame, decrypt it with the matching key, require a zero response code
        // in byte 0, then dispatch on the command code.
        mAppExecutor.mainThread().execute(() -> {
            Command command = new Command(data);
            if (!command.isValidData()) {
                notifySensorFail(HumanPresenceSensorError.WRONG_CRC);
                return;
            }
            command.setMac(device.getAddress());

            ConnectParam connectParam = SensorConnector.getInstance().getConnectParam();
            byte[] payload;
            // Command 1 (temp key) is encrypted with the default key, all others with the temp key
            if (command.getCommand() != 1) {
                // Any reply other than command 1 can only be decrypted after the temp key reply
                // has filled connectParam.tempKey.
                if (connectParam == null) {
                    notifySensorFail(HumanPresenceSensorError.DECRYPT_FAIL);
                    return;
                }
                byte[] aesKey = connectParam.tempKey;
                if (aesKey == null) {
                    notifySensorFail(HumanPresenceSensorError.DECRYPT_FAIL);
                    return;
                }
                payload = command.getData(aesKey);
            } else {
                payload = command.getData(command.getDefaultAesKey());
            }
            // The payload of command 1 is left out of the log, so the temp key is not written
            // there.
            LogUtil.d("human sensor response cmd:" + DigitUtil.byteToHex(command.getCommand())
                    + (command.getCommand() != 1 ? " data:" + DigitUtil.byteArrayToHexString(payload) : ""));

            // Every payload needs the response code in byte 0 plus at least one more byte.
            if (payload == null || payload.length < 2) {
                notifySensorFail(HumanPresenceSensorError.FAIL);
                return;
            }

            byte responseCode = payload[0];
            if (responseCode != 0) {
                // Nonzero codes are mapped to an error as unsigned values, so for example byte
                // 0x85 becomes 133.
                notifySensorFail(HumanPresenceSensorError.getInstance(responseCode & 0xFF));
                return;
            }

            // The pending type was stored when the operation started (1 add, 2 set sensitivity, 3
            // get sensitivity, 4 LED, 5 upgrade mode). It decides what the temp key leads to and
            // who receives the result.
            int pendingType = PendingCallbacks.getInstance().getPendingType();

            switch (command.getCommand()) {
                case 1:
                    // temp key response: key is in bytes 2..17
                    if (payload.length < 18) {
                        notifySensorFail(HumanPresenceSensorError.FAIL);
                        return;
                    }
                    if (connectParam != null) {
                        // Copies the 16 key bytes at offsets 2 through 17 into the shared param,
                        // where later replies and commands read them.
                        connectParam.tempKey = Arrays.copyOfRange(payload, 2, 18);
                        sendNextCommand(pendingType, connectParam);
                    }
                    return;
                // Replies 2, 3 and 5 are handled alike: each completes a set-style operation and
                // carries nothing needed beyond the response code.
                case 2:
                case 3:
                case 5:
                    handleSetSuccess(pendingType);
                    return;
                case 4:
                    // sensitivity query response: value is in byte 2
                    if (payload.length < 3) {
                        notifySensorFail(HumanPresenceSensorError.FAIL);
                        return;
                    }
                    // Masked to unsigned, so byte 0xFF reads as 255, not -1.
                    handleQuerySensitivitySuccess(pendingType, payload[2] & 0xFF);
                    return;
                default:
                    notifySensorFail(HumanPresenceSensorError.INVALID_CMD_CODE);
            }
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Ignores notifications from any GATT object other than the current connection.
        if (getBluetoothGatt() != gatt) {
            return;
        }

        byte[] packet = characteristic.getValue();
        if (packet == null || packet.length == 0) {
            return;
        }

        LogUtil.d("human sensor notify:" + DigitUtil.byteArrayToHexString(packet), DBG);

        try {
            // Any notification counts as activity, so the response timer is cancelled even before
            // the frame is complete.
            removeResponseTimer();
            // A 0x7F 0x5A start marker begins a new frame and discards any partial one.
            if (packet.length >= 2 && packet[0] == 0x7F && packet[1] == 0x5A) {
                notifyRecLen = 0;
            }

            // On overflow, both the partial frame and this packet are dropped, and buffering
            // restarts from empty.
            if (notifyRecLen + packet.length > notifyRecBuf.length) {
                notifyRecLen = 0;
                return;
            }

            System.arraycopy(packet, 0, notifyRecBuf, notifyRecLen, packet.length);
            notifyRecLen += packet.length;

            // A frame ends with CR LF (0x0D 0x0A), which is stripped. For example, packets of 20
            // and 12 bytes, the second ending in 0D 0A, fill 32 bytes and yield a 30-byte
            // response.
            if (notifyRecLen >= 2
                    && notifyRecBuf[notifyRecLen - 2] == 0x0D
                    && notifyRecBuf[notifyRecLen - 1] == 0x0A) {
                byte[] response = Arrays.copyOf(notifyRecBuf, notifyRecLen - 2);
                notifyRecLen = 0;
                doWithData(response);
            }
        } catch (Exception ignored) {
            // A failure while buffering only discards the partial frame; no callback is raised.
            notifyRecLen = 0;
        }
    }

    /**
     * Called once the temp key is stored. Pending types 1 and 3 both start with a sensitivity
     * query, since the add result also carries the sensitivity. An unknown type, including 0,
     * fails the operation.
     */
    private void sendNextCommand(int pendingType, ConnectParam connectParam) {
        switch (pendingType) {
            case 1:
            case 3:
                CommandUtil.querySensitivity(connectParam);
                break;
            case 2:
                CommandUtil.setSensitivity(connectParam);
                break;
            case 4:
                CommandUtil.setLedLight(connectParam);
                break;
            case 5:
                CommandUtil.enterUpgradeMode(connectParam);
                break;
            default:
                notifySensorFail(HumanPresenceSensorError.FAIL);
        }
    }

    /**
     * Takes the pending callback so it fires at most once, then ends the session; a callback of
     * any other type is dropped without notice.
     */
    private void handleSetSuccess(int pendingType) {
        Object callback = PendingCallbacks.getInstance().takeCallback();
        if (callback instanceof SetHumanPresenceSensorCallback) {
            ((SetHumanPresenceSensorCallback) callback).onSuccess();
        }
        finishAndDisconnect();
    }

    /**
     * For type 1, builds the add result from the sensitivity plus the model, hardware and firmware
     * revisions, when getFirmwareInfo returns them. For type 3, reports the sensitivity value
     * alone.
     */
    private void handleQuerySensitivitySuccess(int pendingType, int sensitivity) {
        if (pendingType == 1) {
            Object callback = PendingCallbacks.getInstance().takeCallback();
            if (callback instanceof AddHumanPresenceSensorCallback) {
                HumanPresenceSensorAddResult result = new HumanPresenceSensorAddResult();
                result.setSensitivityValue(sensitivity);
                FirmwareInfo firmwareInfo = getFirmwareInfo();
                if (firmwareInfo != null) {
                    result.setModelNum(firmwareInfo.getModelNum());
                    result.setHardwareRevision(firmwareInfo.getHardwareRevision());
                    result.setFirmwareRevision(firmwareInfo.getFirmwareRevision());
                }
                ((AddHumanPresenceSensorCallback) callback).onAddSuccess(result);
            }
            finishAndDisconnect();
            return;
        }

        if (pendingType == 3) {
            Object callback = PendingCallbacks.getInstance().takeCallback();
            if (callback instanceof GetHumanPresenceSensorSensitivityCallback) {
                ((GetHumanPresenceSensorSensitivityCallback) callback).onGetSensitivitySuccess(sensitivity);
            }
            finishAndDisconnect();
        }
    }

    /**
     * Takes and clears the pending callback, so later failures in the same session report nothing,
     * then ends the session.
     */
    private void notifySensorFail(HumanPresenceSensorError error) {
        Object callback = PendingCallbacks.getInstance().takeCallback();
        if (callback instanceof HumanPresenceSensorCallback) {
            ((HumanPresenceSensorCallback) callback).onSensorFail(error);
        }
        finishAndDisconnect();
    }

    /**
     * Marks the coming disconnect as expected and drops the connect callback before calling the
     * base clear(), so a late connection event finds no callback and sends no command.
     */
    private void finishAndDisconnect() {
        suppressDisconnectCallback = true;
        PendingCallbacks.getInstance().clearConnectCallback();
        clear();
    }
}
