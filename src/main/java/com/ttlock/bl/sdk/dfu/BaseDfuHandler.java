/*
 * Drives a firmware update for a Bluetooth device in stages. In auth mode a subclass-supplied JSON
 * response decides whether an upgrade is needed; in no-auth mode the given package string is used
 * directly. The package is then downloaded and enterDfuMode is left to subclasses, before flashing
 * through either a Telink Device connection or the Nordic DFU service. Every stage checks the
 * shared volatile isAborted flag, so an abort stops later stages and silences callbacks. A
 * 60-second timeout posted on the main-looper handler guards the connection phase, and results
 * reach the DfuCallback only through posts to that handler.
 */
package com.ttlock.bl.sdk.dfu;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ttlock.bl.sdk.dfu.model.DeviceUpgradeInfo;
import com.ttlock.bl.sdk.entity.LockUpdateInfo;
import com.ttlock.bl.sdk.service.DfuService;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.telink.ble.Device;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.IOUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterFeature;
import com.ttlock.file.FileProviderPath;

import java.io.File;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Base implementation for Device DFU Handler
 * Contains shared logic for both Telink and Nordic chip DFU, as well as auth/noAuth flows
 */
public abstract class BaseDfuHandler implements DeviceDfuHandler {
    protected Context context;
    protected DeviceDfuModel deviceModel;
    protected DfuCallback callback;
    /**
     * Parsed server response; set only on the auth path by parseUpgradeResponse.
     */
    protected DeviceUpgradeInfo upgradeInfo;
    protected String accessToken;
    protected String clientId;
    protected String firmwarePackage;
    protected Device telinkDevice;
    /**
     * Built by OTAUtil from the package string; its getUrl() feeds the download, so it must be set
     * before downloadUpgradePackage runs.
     */
    protected LockUpdateInfo deviceUpdateInfo;
    protected String url;
    
    /**
     * Volatile because it is written and read both on the thread-pool worker and on the main
     * thread.
     */
    protected volatile boolean isAborted = false;
    /**
     * While true, a Telink disconnect is reported as a failure; it is cleared after OTA success so
     * that a later disconnect reports nothing.
     */
    protected boolean telinkDfuDisconnectFailureCallback = true;
    /**
     * Bound to the main looper, so the timeout and every DfuCallback call run on the UI thread
     * whichever thread triggered them.
     */
    protected Handler mainHandler;
    
    protected BaseDfuHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean hasToken() {
        // Both values must be non-empty; this alone picks the auth path in startDfu and the
        // completion hook after flashing.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(clientId);
    }

    @Override
    public void abortDfu() {
        // The flag is set first so an in-flight stage stops and every notify method stays silent
        // during teardown.
        isAborted = true;
        mainHandler.removeCallbacks(dfuTimeOutRunnable);
        // Must run before releaseResources, which nulls deviceModel and would make isTelinkChip
        // return false.
        if (isTelinkChip()) {
            if (telinkDevice != null) {
                telinkDevice.disconnect();
                telinkDevice = null;
            }
        } else {
            abortNordicUpdateProcess();
        }
        releaseResources();
    }

    protected void abortNordicUpdateProcess() {
        // Becomes a no-op once releaseResources has cleared context.
        if (context == null) return;
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        final Intent pauseAction = new Intent(DfuService.BROADCAST_ACTION);
        pauseAction.putExtra(DfuService.EXTRA_ACTION, DfuService.ACTION_ABORT);
        broadcastManager.sendBroadcast(pauseAction);
    }

    @Override
    public void startDfu(Context context, DeviceDfuModel deviceDfuModel, String firmwarePackage, DfuCallback callback) {
        // Credentials are passed as null, so hasToken is false and the package string is used
        // without a server check.
        setDfuData(context, deviceDfuModel, null, null, firmwarePackage, callback, null);
        startDfu();
    }

    @Override
    public void startDfu(Context context, DeviceDfuModel deviceDfuModel, String clientId, String accessToken, DfuCallback callback) {
        // The package is passed as null here; it comes later from the parsed server response.
        setDfuData(context, deviceDfuModel, clientId, accessToken, null, callback, null);
        startDfu();
    }

    /**
     * Entry point to start the DFU process
     */
    public void startDfu() {
        // Cleared so the handler can run again after an abort, provided setDfuData has refilled
        // the fields that releaseResources nulled.
        isAborted = false;

        if (hasToken()) {
            checkUpgradeAndGetPackage();
        } else {
            deviceUpdateInfo = OTAUtil.getLockUpdateInfo(firmwarePackage);
            downloadUpgradePackage();
        }
    }

    /**
     * Overwrites every field, nulls included, but leaves isAborted untouched.
     */
    public void setDfuData(final Context context, final DeviceDfuModel deviceDfuModel,
                          String clientId, String accessToken, String firmwarePackage, final DfuCallback callback, String url) {
        this.context = context;
        this.deviceModel = deviceDfuModel;
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.firmwarePackage = firmwarePackage;
        this.callback = callback;
        this.url = url;
    }

    /**
     * Checks if upgrade is available and retrieves firmware package
     */
    protected void checkUpgradeAndGetPackage() {
        if (isAborted) return;

        // Status -1 is posted before any network work starts.
        notifyStatusChanged(-1);

        ThreadPool.getThreadPool().execute(() -> {
            try {
                // Checked on both sides of getUpgradeInfo, because an abort can arrive while that
                // call is running on the worker.
                if (isAborted) return;

                String upgradeInfo = getUpgradeInfo();

                if (isAborted) return;

                parseUpgradeResponse(upgradeInfo);
            } catch (Exception e) {
                if (isAborted) return;

                // Any exception thrown by getUpgradeInfo is reported as code 4 with the
                // exception's message.
                notifyError(4, e.getMessage());
            }
        });
    }

    /**
     * Parses the upgrade response and handles the result
     * @param upgradeInfo JSON response with the upgrade information
     */
    protected void parseUpgradeResponse(String upgradeInfo) {
        if (isAborted) return;

        try {
            // Runs on the worker thread. Malformed JSON, or a null result dereferenced in
            // checkUpgradeStatus, ends in the catch below as code 4.
            this.upgradeInfo = GsonUtil.toObject(upgradeInfo, DeviceUpgradeInfo.class);

            checkUpgradeStatus();
        } catch (Exception e) {
            if (isAborted) return;

            notifyError(4, e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order: API failure (4), unknown status (7), no upgrade needed (10),
     * then empty package (9). The download starts only when all four pass.
     */
    protected void checkUpgradeStatus() {
        if (isAborted) return;

        if (!upgradeInfo.isApiSuccess()) {
            notifyError(4, upgradeInfo.getErrorMessage());
            return;
        }

        if (upgradeInfo.isUpgradeStatusUnknown()) {
            notifyError(7, "Device type not supported");
            return;
        }

        if (!upgradeInfo.isNeedUpgrade()) {
            notifyError(10, "No upgrade needed");
            return;
        }

        // This local shadows the field, so the firmwarePackage field keeps whatever setDfuData
        // stored.
        String firmwarePackage = upgradeInfo.firmwarePackage;
        if (firmwarePackage == null || firmwarePackage.isEmpty()) {
            notifyError(9, "Firmware package is empty");
            return;
        }

        deviceUpdateInfo = OTAUtil.getLockUpdateInfo(upgradeInfo.firmwarePackage);

        if (isAborted) return;
        downloadUpgradePackage();
    }

    /**
     * Downloads the firmware package from server
     */
    protected void downloadUpgradePackage() {
        if (isAborted) return;

        // The callback takes a boolean: true leads to enterDfuMode and false to code 4. The abort
        // check inside catches aborts that happen during the download.
        OTAUtil.downloadUpdatePackage(context, deviceUpdateInfo, deviceUpdateInfo.getUrl(),
                result -> {
                    if (isAborted) return;
                    if (result) {
                        enterDfuMode();
                    } else {
                        notifyError(4, "Firmware download failed");
                    }
                });
    }

    /**
     * Hook called before starting the Nordic DFU process
     */
    protected void beforeNordicDfu() {
    }

    /**
     * Determines which chip type (Telink or Nordic) to use for DFU
     */
    protected void startDfuProcess() {
        // The chip is read from the model on every call rather than cached.
        if (isAborted) return;

        if(isTelinkChip()) {
            telinkDfu();
        } else {
            nordicDfu();
        }
    }

    /**
     * Checks if the device uses Telink chip for DFU
     * @return true if device uses Telink chip
     */
    protected boolean isTelinkChip() {
        // A missing model or type falls back to Nordic, as it also does after releaseResources.
        if (deviceModel == null || deviceModel.getType() == null) {
            return false;
        }

        String featureValue = deviceModel.getFeatureValue();
        boolean isTelink = false;

        // Only the two meter types can select Telink. Any other type skips the switch, leaves
        // isTelink false and goes through Nordic.
        switch (deviceModel.getType()) {
            case ELECTRIC_METER:
                isTelink = FeatureValueUtil.isSupportFeatureValue(featureValue, 1);
                break;

            case WATER_METER:
                isTelink = FeatureValueUtil.isSupportFeatureValue(featureValue, WaterMeterFeature.TELINK_CHIP);
                break;
        }

        return isTelink;
    }

    /**
     * The connection is torn down first. notifyError must run before isAborted is set, because it
     * returns early once the flag is true. Setting the flag afterwards silences later callbacks
     * such as onDisconnected.
     */
    protected final Runnable dfuTimeOutRunnable = () -> {
        if (isTelinkChip()) {
            if (telinkDevice != null) {
                telinkDevice.disconnect();
            }
        } else {
            abortNordicUpdateProcess();
            DfuServiceListenerHelper.unregisterProgressListener(context, this.mDfuProgressListener);
        }

        notifyError(2, "DFU timeout");

        isAborted = true;
    };

    /**
     * Performs DFU for Telink chip devices
     */
    protected void telinkDfu() {
        if (isAborted) return;

        // The connection is made 1.5 s later on the main thread, and the abort flag is checked
        // again when that post fires.
        mainHandler.postDelayed(() -> {
            if (isAborted) return;

            final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceModel.getDeviceMac());
            telinkDevice = new Device(bluetoothDevice, null, -1);
            telinkDevice.setDeviceStateCallback(telinkDeviceCallback);

            // Re-armed before connecting, so any disconnect during connect or transfer counts as a
            // failure.
            telinkDfuDisconnectFailureCallback = true;
            telinkDevice.connect(context);

            // 60 000 ms timeout, cancelled by service discovery, disconnect, OTA result or abort.
            mainHandler.postDelayed(dfuTimeOutRunnable, 1000 * 60);
        }, 1500);
    }

    /**
     * Callback for Telink device state changes
     */
    protected final Device.DeviceStateCallback telinkDeviceCallback = new Device.DeviceStateCallback() {
        @Override
        public void onConnected(Device device) {
            LogUtil.w("telink: # onConnected");
        }

        @Override
        public void onDisconnected(Device device) {
            LogUtil.w("telink: # onDisconnected");
            // The timeout is removed as well, so a disconnect never produces a second, timeout
            // error.
            if (telinkDfuDisconnectFailureCallback) {
                if (!isAborted) {
                    mainHandler.removeCallbacks(dfuTimeOutRunnable);
                    notifyError(1, "DFU upgrade failed");
                }
            }
        }

        @Override
        public void onOtaStateChanged(Device device, int state) {
            LogUtil.w("telink: # onOtaStateChanged state=" + state);

            if (isAborted) return;

            switch (state) {
                // OTA completed
                case 1:
                    // The timeout is cancelled and the disconnect-failure flag cleared before the
                    // completion hooks run.
                    mainHandler.removeCallbacks(dfuTimeOutRunnable);
                    telinkDfuDisconnectFailureCallback = false;
                    LogUtil.d("ota success");

                    if (hasToken()) {
                        onDfuCompletedWithAuth();
                    } else {
                        onDfuCompletedNoAuth();
                    }
                    break;
                // OTA failed
                case 0:
                    mainHandler.removeCallbacks(dfuTimeOutRunnable);
                    LogUtil.d("ota failure");
                    notifyError(1, "DFU upgrade failed");
                    break;
                // OTA progress
                case 2:
                    LogUtil.d("ota progress : " + device.getOtaProgress());
                    // Posted to the main thread. The callback is read when the post runs, so one
                    // cleared by releaseResources is skipped. Speeds are sent as 0, and index and
                    // total are passed as the part counters.
                    mainHandler.post(() -> {
                        DfuCallback callback = BaseDfuHandler.this.callback;
                        if (callback != null) {
                            callback.onProgressChanged(device.getMacAddress(), device.getOtaProgress(), 0f, 0f, device.getIndex(), device.getTotal());
                        }
                    });
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(Device device, List services) {
            LogUtil.w("telink: # onServicesDiscovered");
            if (isAborted) return;

            // The break leaves only the inner loop, so if several services contain the write
            // characteristic, the last one scanned is kept.
            UUID serviceUUID = null;
            for (BluetoothGattService gattService : (List<BluetoothGattService>) services) {
                for (BluetoothGattCharacteristic charact : gattService.getCharacteristics()) {
                    UUID uuid = charact.getUuid();
                    if (uuid.equals(Device.CHARACTERISTIC_UUID_WRITE)) {
                        serviceUUID = gattService.getUuid();
                        break;
                    }
                }
            }

            // With no match the device keeps its existing SERVICE_UUID.
            if (serviceUUID != null) {
                device.SERVICE_UUID = serviceUUID;
            }

            String filePath = OTAUtil.getUpgradeFilePath(context);
            // The image is read from OTAUtil's upgrade file path, the same path the Nordic branch
            // hands to the DFU service.
            byte[] ota = IOUtil.readFirmware(filePath);

            if (ota == null) {
                notifyError(9, "Invalid firmware package ");
                return;
            }

            // The timeout ends here, so the transfer itself has no time limit; progress and the
            // result arrive through onOtaStateChanged.
            mainHandler.removeCallbacks(dfuTimeOutRunnable);
            telinkDevice.startOta(ota);
        }
    };

    /**
     * Performs DFU for Nordic chip devices
     */
    protected void nordicDfu() {
        if (isAborted) return;

        // before DFU
        beforeNordicDfu();

        // Registered before start so early library events are not missed. It is unregistered on
        // completion, on timeout or in releaseResources.
        DfuServiceListenerHelper.registerProgressListener(context, mDfuProgressListener);

        // The initiator targets the model's MAC address; the options are applied before the zip is
        // attached.
        DfuServiceInitiator dfuServiceInitiator = new DfuServiceInitiator(deviceModel.getDeviceMac())
                .setForeground(false)
                .setDisableNotification(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setForceDfu(true)
                .setPacketsReceiptNotificationsEnabled(true)
                .setPrepareDataObjectDelay(400L);

        String filePath = OTAUtil.getUpgradeFilePath(context);

        // The zip is passed both as a FileProvider Uri and as the raw path.
        Uri uriForFile = FileProviderPath.getUriForFile(context, new File(filePath));
        dfuServiceInitiator.setZip(uriForFile, filePath);
        dfuServiceInitiator.start(context, DfuService.class);

        // Armed after start. It is cancelled by onEnablingDfuMode, onFirmwareValidating,
        // completion, library abort or error, or abortDfu.
        mainHandler.postDelayed(dfuTimeOutRunnable, 1000 * 60);
    }

    protected final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            // Once DFU mode is entered the timeout is cancelled, so the remaining stages have no
            // time limit.
            mainHandler.removeCallbacks(dfuTimeOutRunnable);
            LogUtil.d("deviceAddress:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            mainHandler.post(() -> {
                DfuCallback callback = BaseDfuHandler.this.callback;
                if (callback != null) {
                    callback.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
                }
            });
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            mainHandler.removeCallbacks(dfuTimeOutRunnable);
            LogUtil.d("deviceAddress:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            LogUtil.d("deviceAddress:" + deviceAddress);
            mainHandler.removeCallbacks(dfuTimeOutRunnable);

            // Unregistered before the abort check, so the listener is removed even when the user
            // has aborted.
            DfuServiceListenerHelper.unregisterProgressListener(context, mDfuProgressListener);

            if (isAborted) return;

            if (hasToken()) {
                onDfuCompletedWithAuth();
            } else {
                onDfuCompletedNoAuth();
            }
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            mainHandler.removeCallbacks(dfuTimeOutRunnable);

            // After a user abort, abortDfu has already released everything, so a library abort
            // event is ignored.
            if (isAborted) return;

            // The callback is captured before releaseResources nulls the field, so the posted call
            // still reaches it.
            final DfuCallback abortCallback = BaseDfuHandler.this.callback;
            mainHandler.post(() -> {
                if (abortCallback != null) {
                    abortCallback.onDfuAborted(deviceAddress);
                }
            });

            releaseResources();
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            mainHandler.removeCallbacks(dfuTimeOutRunnable);

            if (isAborted) return;

            // Captured for the same reason. The library's error and errorType are dropped: the
            // caller always gets code 1 with the library message.
            final DfuCallback errorCallback = callback;
            if (errorCallback != null) {
                mainHandler.post(() -> errorCallback.onDfuError(1, message));
            }

            releaseResources();
        }
    };

    /**
     * Called when DFU completes successfully in no-auth mode
     */
    protected void onDfuCompletedNoAuth() {
        // In no-auth mode, success is reported as soon as flashing completes.
        if (isAborted) return;
        notifySuccess();
    }

    /**
     * Called when DFU completes successfully in auth mode
     */
    protected void onDfuCompletedWithAuth() {
        // In auth mode nothing is reported here; reporting is left to upgradeSuccess2Server.
        if (isAborted) return;
        upgradeSuccess2Server();
    }

    /**
     * Gets the upgrade information as a JSON string
     */
    protected abstract String getUpgradeInfo();

    /**
     * Invoked from the download callback only after a successful download.
     */
    protected abstract void enterDfuMode();

    /**
     * Reached only after flashing completes with credentials present.
     */
    protected abstract void upgradeSuccess2Server();

    protected void notifyStatusChanged(final int status) {
        // All notify methods return early once aborted and post to the main thread. Each reads the
        // callback when the post runs, so a callback cleared in the meantime is skipped.
        if (isAborted) return;

        mainHandler.post(() -> {
            DfuCallback callback = this.callback;
            if (callback != null) {
                callback.onStatusChanged(status);
            }
        });
    }

    protected void notifyError(final int error, final String message) {
        if (isAborted) return;

        mainHandler.post(() -> {
            DfuCallback callback = this.callback;
            if (callback != null) {
                callback.onDfuError(error, message);
            }
        });
    }

    protected void notifySuccess() {
        if (isAborted) return;

        mainHandler.post(() -> {
            DfuCallback callback = this.callback;
            if (callback != null) {
                callback.onDfuSuccess(deviceModel.getDeviceMac());
            }
        });
    }

    /**
     * Releases any held resources
     * Both Telink and Nordic DFU types will release their resources
     */
    protected void releaseResources() {
        // The null checks let this run more than once, for example after abortDfu and a later
        // library event.
        if (mainHandler != null && dfuTimeOutRunnable != null) {
            mainHandler.removeCallbacks(dfuTimeOutRunnable);
        }

        if (context != null && mDfuProgressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(context, mDfuProgressListener);
        }

        // The Telink device is dropped without disconnecting; abortDfu disconnects it before
        // calling this.
        telinkDevice = null;

        deviceModel = null;
        upgradeInfo = null;
        deviceUpdateInfo = null;
        // With context null, abortNordicUpdateProcess does nothing, and a new run needs setDfuData
        // first.
        context = null;
        callback = null;
    }

    /**
     * Checks if the DFU process has been aborted
     * @return true if the DFU process has been aborted
     */
    protected boolean isUpgradeAborted() {
        // Lets subclasses check the flag during their own stages.
        return isAborted;
    }
}
