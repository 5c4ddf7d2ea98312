/*
 * Implements the sensor operations behind the public client. Add first registers the sensor with
 * the lock through the shared lock client, and only then connects to the sensor to read its
 * sensitivity. Delete and clear talk only to the lock. The sensitivity, LED and upgrade-mode
 * operations validate their input, store one pending callback under an operation type in
 * PendingCallbacks, and hand a ConnectParam to SensorConnector. SensorConnector starts the
 * connection, and GattCallbackHelper carries out the exchange.
 */
package com.ttlock.bl.sdk.humanpresencesensor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddHumanPresenceSensorLockCallback;
import com.ttlock.bl.sdk.callback.ClearHumanPresenceSensorLockCallback;
import com.ttlock.bl.sdk.callback.DeleteHumanPresenceSensorLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.humanpresencesensor.callback.AddHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.ClearHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.DeleteHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.GetHumanPresenceSensorSensitivityCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.ScanHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.SetHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.model.ConnectParam;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorError;
import com.ttlock.bl.sdk.util.EncryptionUtil;

class HumanPresenceSensorApi {

    /**
     * Both the sensor helper and the lock client are prepared, since add, delete and clear go
     * through the lock client.
     */
    void prepare(Context context) {
        GattCallbackHelper.getInstance().prepare(context);
        TTLockClient.getDefault().prepareBTService(context);
    }

    boolean isBleEnabled(Context context) {
        return TTLockClient.getDefault().isBLEEnabled(context);
    }

    void requestBleEnable(Activity activity) {
        TTLockClient.getDefault().requestBleEnable(activity);
    }

    /**
     * The callback is stored in PendingCallbacks because SensorScanner delivers results from
     * there.
     */
    void startScan(ScanHumanPresenceSensorCallback callback) {
        PendingCallbacks.getInstance().setScanCallback(callback);
        SensorScanner.getInstance().startScan(callback);
    }

    void stopScan() {
        SensorScanner.getInstance().stopScan();
        PendingCallbacks.getInstance().clearScanCallback();
    }

    /**
     * Disconnects, stops scanning and forgets the pending and scan callbacks, so no stored
     * callback is left to fire.
     */
    void stopBTService() {
        GattCallbackHelper.getInstance().stopBTService();
        SensorScanner.getInstance().stopScan();
        PendingCallbacks.getInstance().clearCallbacks();
        PendingCallbacks.getInstance().clearScanCallback();
    }

    void add(String sensorMac, String lockData, AddHumanPresenceSensorCallback callback) {
        // Input errors go to onLockFail with DATA_FORMAT_ERROR; with a null callback the method
        // just returns.
        if (TextUtils.isEmpty(sensorMac) || TextUtils.isEmpty(lockData) || callback == null) {
            if (callback != null) {
                callback.onLockFail(LockError.DATA_FORMAT_ERROR);
            }
            return;
        }
        // The lock data must parse before any Bluetooth work starts.
        if (EncryptionUtil.parseLockData(lockData) == null) {
            callback.onLockFail(LockError.DATA_FORMAT_ERROR);
            return;
        }
        // Stored before the lock call, so the sensor session that follows finds it as pending type
        // 1.
        PendingCallbacks.getInstance().putCallback(1, callback);
        TTLockClient.getDefault().addHumanPresenceSensor(sensorMac, lockData, new AddHumanPresenceSensorLockCallback() {
            @Override
            public void onAddSuccess() {
                connectForAdd(sensorMac);
            }

            @Override
            public void onFail(LockError error) {
                // A sensor the lock already knows is not treated as an error: the flow goes on to
                // the sensor connection, so the caller still gets an add result.
                if (error == LockError.DATA_ALREADY_EXIST) {
                    connectForAdd(sensorMac);
                    return;
                }
                // On any other lock failure, the stored callback is removed before reporting, so
                // no later sensor session can answer it.
                PendingCallbacks.getInstance().clearCallbacks();
                callback.onLockFail(error);
            }
        });
    }

    /**
     * Stops the lock client's callbacks, its scan and its connection, then the sensor scan, and
     * connects to the sensor as type 1 with zero setting values.
     */
    private void connectForAdd(String sensorMac) {
        TTLockClient.getDefault().clearAllCallback();
        TTLockClient.getDefault().stopScanLock();
        TTLockClient.getDefault().disconnect();
        stopScan();
        startConnect(sensorMac, 1, 0, 0);
    }

    /**
     * Only the lock is contacted; no sensor connection or pending callback is involved.
     */
    void delete(String sensorMac, String lockData, DeleteHumanPresenceSensorCallback callback) {
        if (TextUtils.isEmpty(sensorMac) || TextUtils.isEmpty(lockData) || callback == null) {
            if (callback != null) {
                callback.onLockFail(LockError.DATA_FORMAT_ERROR);
            }
            return;
        }
        TTLockClient.getDefault().deleteHumanPresenceSensor(sensorMac, lockData, new DeleteHumanPresenceSensorLockCallback() {
            @Override
            public void onDeleteSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(LockError error) {
                callback.onLockFail(error);
            }
        });
    }

    /**
     * Removes the sensors through the lock given by its MAC, with the same input rules as delete
     * but no lock data.
     */
    void clear(String lockMac, ClearHumanPresenceSensorCallback callback) {
        if (TextUtils.isEmpty(lockMac) || callback == null) {
            if (callback != null) {
                callback.onLockFail(LockError.DATA_FORMAT_ERROR);
            }
            return;
        }
        TTLockClient.getDefault().clearHumanPresenceSensors(lockMac, new ClearHumanPresenceSensorLockCallback() {
            @Override
            public void onClearSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(LockError error) {
                callback.onLockFail(error);
            }
        });
    }

    void setSensitivity(String sensorMac, int sensitivity, SetHumanPresenceSensorCallback callback) {
        startOperation(sensorMac, 2, sensitivity, 0, callback);
    }

    /**
     * The on value is passed through unchecked as the LED value, with sensitivity left at 0.
     */
    void setLedLight(String sensorMac, int on, SetHumanPresenceSensorCallback callback) {
        startOperation(sensorMac, 4, 0, on, callback);
    }

    /**
     * Uses its own path because startOperation accepts only a set callback; type 3 makes the temp
     * key reply lead to a sensitivity query.
     */
    void getSensitivity(String sensorMac, GetHumanPresenceSensorSensitivityCallback callback) {
        if (!checkParams(sensorMac, callback)) {
            return;
        }
        PendingCallbacks.getInstance().putCallback(3, callback);
        startConnect(sensorMac, 3, 0, 0);
    }

    void enterUpgradeMode(String sensorMac, SetHumanPresenceSensorCallback callback) {
        startOperation(sensorMac, 5, 0, 0, callback);
    }

    /**
     * cmdCode doubles as the pending type that GattCallbackHelper dispatches on.
     */
    private void startOperation(String sensorMac, int cmdCode, int sensitivity, int ledLight, SetHumanPresenceSensorCallback callback) {
        if (!checkParams(sensorMac, callback)) {
            return;
        }
        // sensitivity must be within 0..5
        if (cmdCode == 2 && (sensitivity < 0 || sensitivity > 5)) {
            callback.onSensorFail(HumanPresenceSensorError.INVALID_PARAM);
            return;
        }
        // Replaces any callback still pending from an earlier operation.
        PendingCallbacks.getInstance().putCallback(cmdCode, callback);
        startConnect(sensorMac, cmdCode, sensitivity, ledLight);
    }

    /**
     * Reports INVALID_PARAM only to set and get-sensitivity callbacks; a null callback gets no
     * report.
     */
    private boolean checkParams(String sensorMac, Object callback) {
        if (TextUtils.isEmpty(sensorMac) || callback == null) {
            if (callback instanceof SetHumanPresenceSensorCallback) {
                ((SetHumanPresenceSensorCallback) callback).onSensorFail(HumanPresenceSensorError.INVALID_PARAM);
            } else if (callback instanceof GetHumanPresenceSensorSensitivityCallback) {
                ((GetHumanPresenceSensorSensitivityCallback) callback).onSensorFail(HumanPresenceSensorError.INVALID_PARAM);
            }
            return false;
        }
        return true;
    }

    /**
     * Scanning for both sensors and locks is stopped before connecting. The new ConnectParam
     * replaces the previous one and has no temp key until the sensor's command 1 reply fills it.
     */
    private void startConnect(String sensorMac, int cmdCode, int sensitivity, int ledLight) {
        stopScan();
        TTLockClient.getDefault().stopScanLock();
        ConnectParam param = new ConnectParam();
        param.sensorMac = sensorMac;
        param.sensitivityValue = sensitivity;
        param.ledLightValue = ledLight;
        SensorConnector.getInstance().setConnectParam(param);
        SensorConnector.getInstance().connect(sensorMac);
    }
}
