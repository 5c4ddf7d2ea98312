/*
 * Drives the human presence sensor, keypad and remote clients through their public calls and
 * checks what each callback reports. Each call answers asynchronously: its callback appends a
 * result or an error to results. await waits through NfcPassiveLockTest.idleUntil until an entry
 * arrives and removes the oldest, so each await takes the outcome of the call just before it. The
 * sensor calls get lock data built by lockData, an NfcPassiveLockData holding only a MAC. The two
 * tests use different lock MACs.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;

import com.ttlock.bl.sdk.device.Remote;
import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.humanpresencesensor.HumanPresenceSensorClient;
import com.ttlock.bl.sdk.humanpresencesensor.callback.AddHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.DeleteHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.GetHumanPresenceSensorSensitivityCallback;
import com.ttlock.bl.sdk.humanpresencesensor.callback.SetHumanPresenceSensorCallback;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorAddResult;
import com.ttlock.bl.sdk.humanpresencesensor.model.HumanPresenceSensorError;
import com.ttlock.bl.sdk.keypad.KeypadCallback;
import com.ttlock.bl.sdk.keypad.KeypadManager;
import com.ttlock.bl.sdk.keypad.model.KeypadError;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.remote.api.RemoteManager;
import com.ttlock.bl.sdk.remote.callback.RemoteCallback;
import com.ttlock.bl.sdk.remote.model.RemoteError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The presence sensor, keypad and remote clients as a caller uses them, with stand-in devices. */
@RunWith(RobolectricTestRunner.class)
public class SensorKeypadRemoteTest {
    /**
     * The sensor added in the first test; setSensitivity and getSensitivity reach it by this MAC
     * once the add has succeeded.
     */
    private static final String SENSOR_MAC = "D1:00:00:00:00:01";

    private final List<Object> results = new ArrayList<>();
    /**
     * Taken from getDefault per test instance; only the add test calls prepareBTService, while the
     * delete test calls delete without it.
     */
    private final HumanPresenceSensorClient sensors = HumanPresenceSensorClient.getDefault();

    @Test
    public void aSensorAddedToALockKeepsItsSensitivity() {
        // The client is given the Robolectric application before its first sensor call in this
        // test.
        sensors.prepareBTService(RuntimeEnvironment.getApplication());
        String lockData = lockData("04:00:00:00:00:00:01");
        sensors.add(SENSOR_MAC, lockData, new AddHumanPresenceSensorCallback() {
            @Override
            public void onAddSuccess(HumanPresenceSensorAddResult result) {
                results.add(result);
            }

            @Override
            public void onLockFail(LockError error) {
                results.add(error);
            }

            @Override
            public void onSensorFail(HumanPresenceSensorError error) {
                results.add(error);
            }
        });
        // A freshly added sensor reports sensitivity 3 and model HS-1 before any set.
        HumanPresenceSensorAddResult added = (HumanPresenceSensorAddResult) await();
        assertEquals(3, added.getSensitivityValue());
        assertEquals("HS-1", added.getModelNum());

        // Setting 5 succeeds and getSensitivity then reads back 5, so a set value is kept for
        // later reads.
        sensors.setSensitivity(SENSOR_MAC, 5, set());
        assertEquals("set", await());
        sensors.getSensitivity(SENSOR_MAC, new GetHumanPresenceSensorSensitivityCallback() {
            @Override
            public void onGetSensitivitySuccess(int sensitivity) {
                results.add(sensitivity);
            }

            @Override
            public void onSensorFail(HumanPresenceSensorError error) {
                results.add(error);
            }
        });
        assertEquals(5, await());

        // 6 is rejected with INVALID_PARAM, so 5 is the highest value this test shows being
        // accepted.
        sensors.setSensitivity(SENSOR_MAC, 6, set());
        assertEquals(HumanPresenceSensorError.INVALID_PARAM, await());
    }

    @Test
    public void deletingASensorTheLockDoesNotHaveFails() {
        // This sensor and lock pair was never added, so the lock side answers RECORD_NOT_EXIST
        // through onLockFail rather than onSuccess.
        sensors.delete("D1:00:00:00:00:02", lockData("04:00:00:00:00:00:02"), new DeleteHumanPresenceSensorCallback() {
            @Override
            public void onSuccess() {
                results.add("deleted");
            }

            @Override
            public void onLockFail(LockError error) {
                results.add(error);
            }
        });
        assertEquals(LockError.RECORD_NOT_EXIST, await());
    }

    @Test
    public void aKeypadJoinsItsLockAndARemoteReportsItsFeatures() {
        KeypadManager.getInstance().prepareBTService(RuntimeEnvironment.getApplication());
        // The keypad wraps a BluetoothDevice that the default adapter gives for this address.
        WirelessKeypad keypad = new WirelessKeypad(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("E1:00:00:00:00:01"));
        // The second argument is the lock MAC the keypad joins, the same MAC TTLockActivityTest
        // treats as the held lock.
        KeypadManager.getInstance().initKeypad(keypad, "C1:D2:E3:F4:05:16", new KeypadCallback() {
            @Override
            public void onInitKeypadSuccess(String featureValue) {
                results.add(featureValue);
            }

            @Override
            public void onFail(KeypadError error) {
                results.add(error);
            }
        });
        // The keypad's feature value is compared as the string 0003, and the remote's below as
        // 0001.
        assertEquals("0003", await());

        Remote remote = new Remote(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("E2:00:00:00:00:01"));
        // Unlike initKeypad, initRemote takes no lock MAC.
        RemoteManager.getInstance().initRemote(remote, new RemoteCallback() {
            @Override
            public void onInitRemoteSuccess(String featureValue) {
                results.add(featureValue);
            }

            @Override
            public void onFail(RemoteError error) {
                results.add(error);
            }
        });
        assertEquals("0001", await());
    }

    /**
     * Lock data carrying only a MAC; with a null MAC encodeNfcData returns null, as
     * NfcProtocolRulesTest checks.
     */
    private static String lockData(String lockMac) {
        NfcPassiveLockData data = new NfcPassiveLockData();
        data.setLockMac(lockMac);
        return data.encodeNfcData();
    }

    /**
     * Shared by both setSensitivity calls. Success records the marker string set, and failure
     * records the sensor error.
     */
    private SetHumanPresenceSensorCallback set() {
        return new SetHumanPresenceSensorCallback() {
            @Override
            public void onSuccess() {
                results.add("set");
            }

            @Override
            public void onSensorFail(HumanPresenceSensorError error) {
                results.add(error);
            }
        };
    }

    /**
     * Waits until any callback has recorded something and removes the oldest entry, so results is
     * consumed in the order the calls were made.
     */
    private Object await() {
        NfcPassiveLockTest.idleUntil(() -> !results.isEmpty());
        return results.remove(0);
    }
}
