/*
 * Stand-in for a Telink-chip device's OTA link (com.ttlock.bl.sdk.telink.ble.Device; the device
 * cannot be had under Robolectric). Connecting reports the device connected and its one service
 * with the write characteristic; an OTA sends the firmware in 16-byte packets, reporting the
 * progress (state 2) every tenth, then success (state 1, or 0 for empty firmware) and disconnects.
 */
package com.ttlock.bl.sdk.telink.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Imitates the Telink OTA link with no Bluetooth traffic at all: connect opens no GATT connection
 * and reports a service built on the spot, and startOta reads only the firmware's length to count
 * packets, never sending its bytes, whereas a real OTA writes the firmware to the device. Every
 * callback is posted to the main looper.
 */
public class Device {
    public static final UUID CHARACTERISTIC_UUID_WRITE = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    public static final int STATE_FAILURE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_PROGRESS = 2;
    private static final int PACKET_SIZE = 16;

    public UUID SERVICE_UUID = UUID.fromString("00001410-0000-1000-8000-00805f9b34fb");

    public interface DeviceStateCallback {
        void onConnected(Device device);

        void onDisconnected(Device device);

        void onServicesDiscovered(Device device, List services);

        void onOtaStateChanged(Device device, int state);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private DeviceStateCallback callback;
    private boolean connected;
    private int index;
    private int total;

    public Device(BluetoothDevice device, byte[] scanRecord, int rssi) {
        this.device = device;
    }

    public void setDeviceStateCallback(DeviceStateCallback callback) {
        this.callback = callback;
    }

    public String getMacAddress() {
        return device.getAddress();
    }

    public void connect(Context context) {
        handler.post(() -> {
            connected = true;
            callback.onConnected(this);
            BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC_UUID_WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            callback.onServicesDiscovered(this, Collections.singletonList(service));
        });
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        if (connected) {
            connected = false;
            callback.onDisconnected(this);
        }
    }

    public void startOta(byte[] firmware) {
        index = 0;
        total = (firmware.length + PACKET_SIZE - 1) / PACKET_SIZE;
        handler.post(this::sendPackets);
    }

    private void sendPackets() {
        if (!connected) {
            return;
        }
        if (total == 0) {
            callback.onOtaStateChanged(this, STATE_FAILURE);
            return;
        }
        int step = Math.max(total / 10, 1);
        index = Math.min(index + step, total);
        callback.onOtaStateChanged(this, STATE_PROGRESS);
        if (index < total) {
            handler.post(this::sendPackets);
        } else {
            callback.onOtaStateChanged(this, STATE_SUCCESS);
            disconnect();
        }
    }

    public int getOtaProgress() {
        return total == 0 ? 0 : index * 100 / total;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }
}
