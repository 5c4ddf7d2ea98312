/*
 * Public entry point for the human presence sensor features. It is a single shared instance whose
 * methods each pass straight to a package-private HumanPresenceSensorApi that does the work.
 * prepareBTService sets up both the sensor helper and the lock client that the other operations
 * use. Results come back through the callback objects passed in, not as return values.
 */
package com.ttlock.bl.sdk.humanpresencesensor;

import android.app.Activity;
import android.content.Context;

import com.ttlock.bl.sdk.humanpresencesensor.callback.AddHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.ClearHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.DeleteHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.GetHumanPresenceSensorSensitivityCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.ScanHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.SetHumanPresenceSensorCallback;

public class HumanPresenceSensorClient {

    /**
     * Every call shares this one Api, which keeps no fields of its own; session state lives in the
     * package singletons.
     */
    private final HumanPresenceSensorApi mApi = new HumanPresenceSensorApi();

    public static HumanPresenceSensorClient getDefault() {
        return InstanceHolder.INSTANCE;
    }

    public void prepareBTService(Context context) {
        mApi.prepare(context);
    }

    public boolean isBLEEnabled(Context context) {
        return mApi.isBleEnabled(context);
    }

    public void requestBleEnable(Activity activity) {
        mApi.requestBleEnable(activity);
    }

    public void stopScan() {
        mApi.stopScan();
    }

    /**
     * Disconnects the sensor, stops scanning and drops the stored callbacks.
     */
    public void stopBTService() {
        mApi.stopBTService();
    }

    public void startScan(ScanHumanPresenceSensorCallback callback) {
        mApi.startScan(callback);
    }

    /**
     * Registers the sensor with the lock first, then connects to the sensor. Success arrives as an
     * add result with the sensitivity and, when available, firmware details.
     */
    public void add(String sensorMac, String lockData, AddHumanPresenceSensorCallback callback) {
        mApi.add(sensorMac, lockData, callback);
    }

    public void delete(String sensorMac, String lockData, DeleteHumanPresenceSensorCallback callback) {
        mApi.delete(sensorMac, lockData, callback);
    }

    public void clear(String lockMac, ClearHumanPresenceSensorCallback callback) {
        mApi.clear(lockMac, callback);
    }

    public void setSensitivity(String sensorMac, int sensitivity, SetHumanPresenceSensorCallback callback) {
        mApi.setSensitivity(sensorMac, sensitivity, callback);
    }

    public void setLedLight(String sensorMac, int on, SetHumanPresenceSensorCallback callback) {
        mApi.setLedLight(sensorMac, on, callback);
    }

    public void getSensitivity(String sensorMac, GetHumanPresenceSensorSensitivityCallback callback) {
        mApi.getSensitivity(sensorMac, callback);
    }

    public void enterUpgradeMode(String sensorMac, SetHumanPresenceSensorCallback callback) {
        mApi.enterUpgradeMode(sensorMac, callback);
    }

    /**
     * Private, so getDefault is the only way to obtain an instance.
     */
    private HumanPresenceSensorClient() {
    }

    /**
     * The holder class is initialised on the first getDefault call, so the instance is created
     * lazily and exactly once under the JVM's class initialisation rules.
     */
    private abstract static class InstanceHolder {
        private static final HumanPresenceSensorClient INSTANCE = new HumanPresenceSensorClient();
    }
}
