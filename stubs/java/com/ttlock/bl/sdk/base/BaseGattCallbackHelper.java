/*
 * Stand-in for the lock/meter SDK's BaseGattCallbackHelper, its BLE link to one device (no
 * registry serves it, and there is no radio under Robolectric). A connection reaches the
 * StandInPeripheral of the helper's service UUID instead of a device: it connects at once, each
 * command written gets the peripheral's answer as a notification, and a command with no answer
 * ends in noResponseCallback after ten seconds. Notifications are joined into frames that end in
 * CR LF; doWithData gets each frame without them.
 */
package com.ttlock.bl.sdk.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.device.TTDevice;
import com.ttlock.bl.sdk.entity.FirmwareInfo;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class BaseGattCallbackHelper<T extends TTDevice> extends BluetoothGattCallback {
    protected static final boolean DBG = true;
    private static final long RESPONSE_TIMEOUT = 10_000;

    protected BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    protected final AppExecutor mAppExecutor = new AppExecutor();
    protected T device;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable responseTimer = this::noResponseCallback;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private String uuidService;
    private String uuidNotify;
    private StandInPeripheral peripheral;
    private FirmwareInfo firmwareInfo;
    private boolean connected;

    protected void setUUID_SERVICE(String uuid) {
        uuidService = uuid;
    }

    protected void setUUID_WRITE(String uuid) {
        // writes go straight to the stand-in peripheral
    }

    protected void setUUID_NODIFY(String uuid) {
        uuidNotify = uuid;
    }

    public void prepare(Context context) {
        // the stand-in link needs no context
    }

    /** A link that is up is dropped without a report. */
    public void connect(T device) {
        removeResponseTimer();
        received.reset();
        connected = false;
        this.device = device;
        peripheral = StandInPeripheral.forService(uuidService);
        handler.post(() -> {
            if (this.device != device || peripheral == null) {
                return;
            }
            connected = true;
            firmwareInfo = peripheral.firmwareInfo();
            connectCallback();
        });
    }

    public boolean isConnected(String mac) {
        return connected && device != null && device.getAddress().equals(mac);
    }

    public void sendCommand(byte[] command) {
        removeResponseTimer();
        handler.postDelayed(responseTimer, RESPONSE_TIMEOUT);
        if (!connected) {
            return;
        }
        T target = device;
        byte[] answer = peripheral.onWrite(target.getAddress(), command);
        if (answer != null) {
            handler.post(() -> {
                if (connected && device == target) {
                    BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(uuidNotify),
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                    notify.setValue(answer);
                    onCharacteristicChanged(getBluetoothGatt(), notify);
                }
            });
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        removeResponseTimer();
        byte[] packet = characteristic.getValue();
        received.write(packet, 0, packet.length);
        byte[] buffered = received.toByteArray();
        int n = buffered.length;
        if (n >= 2 && buffered[n - 2] == 0x0D && buffered[n - 1] == 0x0A) {
            received.reset();
            doWithData(Arrays.copyOf(buffered, n - 2));
        }
    }

    public void disconnect() {
        clear();
    }

    /** Drops the link; a link that was up reports disconnectedCallback. */
    public void clear() {
        removeResponseTimer();
        received.reset();
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            disconnectedCallback();
        }
    }

    public void removeResponseTimer() {
        handler.removeCallbacks(responseTimer);
    }

    /** Null: the stand-in link has no GATT object, and its notifications come with none. */
    public BluetoothGatt getBluetoothGatt() {
        return null;
    }

    public FirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    protected abstract void connectCallback();

    protected abstract void disconnectedCallback();

    protected abstract void noResponseCallback();

    protected abstract void doWithData(byte[] data);

    public static class AppExecutor {
        private final Handler main = new Handler(Looper.getMainLooper());

        public Executor mainThread() {
            return main::post;
        }
    }
}
