/*
 * Stand-in for the lock/meter SDK's BLE lock client (com.ttlock.bl.sdk.api.TTLockClient; the
 * locks cannot be had under Robolectric). Scanning is a real LE scan for the locks' service 0x1910;
 * the lock itself is plain: a lock seen by the last scan unlocks, and each lock keeps the presence
 * sensors added to it, by the lock MAC its lock data holds. Answers come on the main thread.
 */
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.base.BaseScanManager;
import com.ttlock.bl.sdk.callback.AddHumanPresenceSensorLockCallback;
import com.ttlock.bl.sdk.callback.ClearHumanPresenceSensorLockCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.DeleteHumanPresenceSensorLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.util.EncryptionUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TTLockClient {
    public static final int REQUEST_ENABLE_BT = 1;
    private static final TTLockClient INSTANCE = new TTLockClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> nearby = new HashSet<>();
    private final Map<String, Set<String>> sensorsByLock = new HashMap<>();
    private BaseScanManager scanManager;

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    private TTLockClient() {
    }

    public void prepareBTService(Context context) {
        // the stand-in lock needs no link service
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    /** A new scan forgets the locks the last one saw. */
    public void startScanLock(final ScanLockCallback callback) {
        stopScanLock();
        nearby.clear();
        scanManager = new BaseScanManager();
        scanManager.startScan("00001910-0000-1000-8000-00805f9b34fb", (ScanLockCallback) lock -> {
            nearby.add(lock.getAddress());
            callback.onScanSuccess(lock);
        });
    }

    public void stopScanLock() {
        if (scanManager != null) {
            scanManager.stopScan();
            scanManager = null;
        }
    }

    public void unlock(String lockData, String lockMac, ControlLockCallback callback) {
        if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(lockMac)) {
            handler.post(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
        } else if (!nearby.contains(lockMac)) {
            handler.post(() -> callback.onFail(LockError.LOCK_CONNECT_FAIL));
        } else {
            // Nothing is sent to the lock: success only means the MAC was seen by the last scan,
            // while the SDK connects over Bluetooth and has the lock itself open.
            handler.post(callback::onControlLockSuccess);
        }
    }

    /**
     * Sensors are kept only in this in-memory map for the life of the process, while the SDK
     * writes them to the lock over Bluetooth.
     */
    public void addHumanPresenceSensor(String sensorMac, String lockData, AddHumanPresenceSensorLockCallback callback) {
        Set<String> sensors = sensorsOf(lockData);
        if (sensors == null) {
            handler.post(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
        } else if (!sensors.add(sensorMac)) {
            handler.post(() -> callback.onFail(LockError.DATA_ALREADY_EXIST));
        } else {
            handler.post(callback::onAddSuccess);
        }
    }

    public void deleteHumanPresenceSensor(String sensorMac, String lockData, DeleteHumanPresenceSensorLockCallback callback) {
        Set<String> sensors = sensorsOf(lockData);
        if (sensors == null) {
            handler.post(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
        } else if (!sensors.remove(sensorMac)) {
            handler.post(() -> callback.onFail(LockError.RECORD_NOT_EXIST));
        } else {
            handler.post(callback::onDeleteSuccess);
        }
    }

    public void clearHumanPresenceSensors(String lockMac, ClearHumanPresenceSensorLockCallback callback) {
        sensorsByLock.remove(lockMac);
        handler.post(callback::onClearSuccess);
    }

    /** Answers not yet delivered are dropped. */
    public void clearAllCallback() {
        handler.removeCallbacksAndMessages(null);
    }

    public void disconnect() {
        // the stand-in lock keeps no link
    }

    private Set<String> sensorsOf(String lockData) {
        NfcPassiveLockData data = TextUtils.isEmpty(lockData) ? null : EncryptionUtil.parseLockData(lockData);
        if (data == null || data.getLockMac() == null) {
            return null;
        }
        Set<String> sensors = sensorsByLock.get(data.getLockMac());
        if (sensors == null) {
            sensors = new HashSet<>();
            sensorsByLock.put(data.getLockMac(), sensors);
        }
        return sensors;
    }
}
