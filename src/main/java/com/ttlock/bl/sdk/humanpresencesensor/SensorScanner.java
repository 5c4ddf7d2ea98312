/*
 * Scans for human presence sensors over BLE and reports each one found. The adapter, scanner and
 * scan callback are created lazily on the first startScan. Scanning uses low-latency mode and
 * filters on the sensor service UUID, the same service GattCallbackHelper connects to. Each result
 * is checked again with HumanPresenceSensor and turned into a scan model for the callback held in
 * PendingCallbacks, so clearing that callback stops delivery even while the radio scan keeps
 * running.
 */
package com.ttlock.bl.sdk.humanpresencesensor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import com.ttlock.bl.sdk.humanpresencesensor.callback.ScanHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.device.HumanPresenceSensor;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorScanModel;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

class SensorScanner {

    private static SensorScanner INSTANCE = new SensorScanner();

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    private ScanCallback scanCallback;

    public static SensorScanner getInstance() {
        return INSTANCE;
    }

    /**
     * The same ScanCallback is kept across scans, so stopScan can stop a scan that was started
     * earlier with it.
     */
    private void initScanner() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (leScanner == null && bluetoothAdapter != null) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    // Scan failures are only logged; the caller's callback is not told.
                    LogUtil.w("human sensor scan failed:" + errorCode);
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    handleScanResult(result);
                }
            };
        }
    }

    private void handleScanResult(ScanResult result) {
        HumanPresenceSensor sensor = new HumanPresenceSensor(result);
        // The service filter is not the only check; results that HumanPresenceSensor does not
        // recognise are dropped.
        if (!sensor.isHumanPresenceSensor()) {
            return;
        }
        ScanHumanPresenceSensorCallback callback = PendingCallbacks.getInstance().getScanCallback();
        if (callback == null) {
            return;
        }
        HumanPresenceSensorScanModel model = new HumanPresenceSensorScanModel();
        model.setName(sensor.getName());
        model.setMac(sensor.getAddress());
        model.setRssi(sensor.getRssi());
        model.setHasHumanPresence(sensor.isHasHumanPresence());
        // Stamped with the receive time in milliseconds since the epoch.
        model.setScanTime(System.currentTimeMillis());
        callback.onScanSuccess(model);
    }

    public void startScan(ScanHumanPresenceSensorCallback callback) {
        initScanner();
        // When Bluetooth is unavailable or switched off there is no scanner, so the scan is
        // skipped with only a log warning.
        if (leScanner == null) {
            LogUtil.w("BT le scanner not available");
            return;
        }
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString("00001310-0000-1000-8000-00805f9b34fb"))
                .build());
        leScanner.startScan(filters, scanSettings, scanCallback);
    }

    public void stopScan() {
        // Does nothing if no scan was ever set up.
        if (scanCallback != null && leScanner != null) {
            leScanner.stopScan(scanCallback);
        }
    }
}
