/*
 * Runs TTLockActivity against the test server, with Bluetooth LE scan results planted in the
 * scanner's shadow before the activity starts. A scan ends when scanEnds advances the main looper
 * three seconds. The activity then sends every MAC it found to getHoldDevice and lists only the
 * locks the server holds. Tapping a listed lock opens it and writes a row to the ttlock_open
 * table. Progress is read from the ttlock_state text throughout. resetServer resets the store and
 * turns Bluetooth on before every test.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.ttlock.TTLockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The smart-lock page through its states, with stand-in locks nearby and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TTLockActivityTest extends ServerTest {
    /**
     * The one nearby MAC the server's store holds a lock for; opening it is expected to record
     * lockId 501.
     */
    private static final String HELD_LOCK = "C1:D2:E3:F4:05:16";

    /**
     * The default adapter, used both by the scanner shadow in lockNearby and for the enabled flag
     * set in each test.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private TTLockActivity activity;

    @Before
    public void resetServer() throws Exception {
        // Each test starts from a reset store, so lock rows removed or ttlock_open entries written
        // by another test do not carry over.
        server().store.reset();
        shadowOf(adapter).setEnabled(true);
    }

    @Test
    public void aHeldLockNearbyIsFoundAndOpened() {
        // Two locks advertise but only one is held, so getHoldDevice receives two MACs while the
        // list shows one.
        lockNearby(HELD_LOCK);
        lockNearby("C1:D2:E3:F4:05:99");
        open();
        assertEquals("正在搜索附近的门锁…", state());
        scanEnds();
        idleUntil(() -> state().equals("找到1把门锁，点击开锁"));
        assertEquals(2, server().last("api/ttLock/getHoldDevice").params.get("macIds").size());

        LinearLayout locks = activity.findViewById(R.id.ttlock_lock_list);
        assertEquals("A栋3楼会议室", ((TextView) locks.getChildAt(0)).getText().toString());
        // The open is asynchronous. The state changes to the opening text at once, then to the
        // opened text, and the ttlock_open row is waited for separately.
        locks.getChildAt(0).performClick();
        assertEquals("正在打开A栋3楼会议室…", state());
        idleUntil(() -> state().equals("已打开A栋3楼会议室"));
        idleUntil(() -> !server().store.table("ttlock_open").isEmpty());
        assertEquals("501", server().store.table("ttlock_open").get(0).get("lockId").getAsString());
    }

    @Test
    public void aLockTheServerNoLongerHasIsNotOpened() {
        lockNearby(HELD_LOCK);
        open();
        scanEnds();
        idleUntil(() -> state().equals("找到1把门锁，点击开锁"));
        // Removing the lock after it is listed makes the server refuse the open. The toast carries
        // the server's message, the found-locks state comes back, and no ttlock_open row is
        // written.
        server().store.remove("ttlock", "lockMac", HELD_LOCK);
        ((LinearLayout) activity.findViewById(R.id.ttlock_lock_list)).getChildAt(0).performClick();
        idleUntil(() -> "门锁不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("找到1把门锁，点击开锁", state());
        assertTrue(server().store.table("ttlock_open").isEmpty());
    }

    @Test
    public void noHeldLockNearbyShowsEmptyAndScansAgain() {
        // Only an unheld lock is nearby, so the empty state shows with the rescan button visible;
        // pressing it returns to the searching state at once.
        lockNearby("C1:D2:E3:F4:05:99");
        open();
        scanEnds();
        idleUntil(() -> state().equals("附近没有可用的门锁"));
        View rescan = activity.findViewById(R.id.ttlock_rescan);
        assertEquals(View.VISIBLE, rescan.getVisibility());
        rescan.performClick();
        assertEquals("正在搜索附近的门锁…", state());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        shadowOf(adapter).setEnabled(false);
        open();
        assertEquals("请打开蓝牙后重新搜索", state());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void open() {
        // setup takes the activity through create, start and resume, and the searching state is
        // already shown when it returns, so scan results must be planted before this call.
        activity = Robolectric.buildActivity(TTLockActivity.class).setup().get();
    }

    private String state() {
        return ((TextView) activity.findViewById(R.id.ttlock_state)).getText().toString();
    }

    private void scanEnds() {
        // Three seconds of looper time is what lets the activity's scan end and its results be
        // processed in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A lock advertising the locks' service, found by the next scan. */
    private void lockNearby(String mac) {
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{3, 0x03, 0x10, 0x19});
        // RSSI -50 and timestamp 0; each call adds one more result to the scanner's shadow.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(mac), record, -50, 0));
    }
}
