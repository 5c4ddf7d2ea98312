/*
 * Stand-in for the lock/meter SDK's BaseScanManager (no registry serves it): a BLE scan for one
 * service UUID through Android's LE scanner. Each result goes to the callback as the device it
 * scans for: ScanWaterMeterCallback, ScanElectricMeterCallback or ScanLockCallback.
 */
package com.ttlock.bl.sdk.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.device.TTDevice;
import com.ttlock.bl.sdk.electricmeter.callback.ScanElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.watermeter.callback.ScanWaterMeterCallback;
import com.ttlock.bl.sdk.watermeter.model.WaterMeter;

import java.util.Collections;

public class BaseScanManager {
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;

    /** Does nothing but log when Bluetooth is off or missing. */
    public void startScan(String serviceUuid, final Object callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            LogUtil.w("BT le scanner not available");
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (callback instanceof ScanWaterMeterCallback) {
                    ((ScanWaterMeterCallback) callback).onScanSuccess(new WaterMeter(result));
                } else if (callback instanceof ScanElectricMeterCallback) {
                    ((ScanElectricMeterCallback) callback).onScanSuccess(new ElectricMeter(result));
                } else if (callback instanceof ScanLockCallback) {
                    ((ScanLockCallback) callback).onScanSuccess(new TTDevice(result));
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                LogUtil.w("scan failed:" + errorCode);
            }
        };
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(serviceUuid)).build();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
    }

    public void stopScan() {
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
    }
}
