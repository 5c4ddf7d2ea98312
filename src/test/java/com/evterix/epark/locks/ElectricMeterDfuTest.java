/*
 * Drives an electric meter firmware upgrade through ElectricMeterDfuHandler against the test
 * server and checks the callback events it records. Each DfuCallback method appends a short text
 * to the shared events list. awaitEnd pumps the main looper until the newest event is neither a
 * status nor a progress report, then returns that event. configure runs before each test, so the
 * store is reset and the meter client points at the server's command URL before any upgrade
 * starts.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evterix.epark.testing.ServerTest;
import com.ttlock.bl.sdk.dfu.DeviceDfuModel;
import com.ttlock.bl.sdk.dfu.DeviceType;
import com.ttlock.bl.sdk.dfu.DfuCallback;
import com.ttlock.bl.sdk.dfu.handler.ElectricMeterDfuHandler;
import com.ttlock.bl.sdk.electricmeter.api.ElectricMeterClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuBaseService;

/** An electric meter's firmware upgrade through the vendor server, as a caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class ElectricMeterDfuTest extends ServerTest {
    /**
     * Meter address used both for the upgrade request and for the store lookup; nordicReports also
     * puts it on the Nordic broadcasts.
     */
    private static final String MAC = "C4:00:00:00:10:01";

    /**
     * Callback log in arrival order; awaitEnd reads only its last entry, so tests clear it before
     * a second upgrade or the earlier end event would be returned at once.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void configure() throws Exception {
        // Resetting first means the firmware revision and command log checked below come from this
        // test only.
        server().store.reset();
        // Sets the vendor.api property to the test server's URL before the meter client is
        // prepared.
        System.setProperty("vendor.api", server().url());
        ElectricMeterClient.getDefault().prepareBTService(RuntimeEnvironment.getApplication());
        // The upgrade report goes to this command URL, where the test later reads its
        // commandUsage.
        ElectricMeterClient.getDefault().setClientParam("client-1", "token-1", server().url() + "electricMeterCommand/executeCommand");
    }

    @Test
    public void aTelinkMeterIsUpgradedOnceAndReportedToTheServer() {
        startDfu();
        String end = awaitEnd();
        assertEquals("success " + MAC, end);
        // The very first callback is a status of -1, sent before any progress.
        assertEquals("status -1", events.get(0));
        assertTrue(events.contains("progress 100"));
        assertEquals("1.0.1", server().store.find("electric_meter", "mac", MAC).get("firmwareRevision").getAsString());
        assertEquals("UPGRADE_METER", server().last("electricMeterCommand/executeCommand").param("commandUsage"));

        // After a successful upgrade, a second upgrade of the same meter is expected to end with
        // error code 10.
        events.clear();
        startDfu();
        assertEquals("error 10", awaitEnd());
    }

    @Test
    public void aNordicMeterHearsTheLibrarysErrorAndAbort() {
        // Feature value "1" makes the handler start a service, which nordicReports waits for; the
        // library's error code 133 reaches the callback as error 1.
        startDfu("1");
        assertEquals("error 1", nordicReports(new Intent(DfuBaseService.BROADCAST_ERROR).putExtra(DfuBaseService.EXTRA_DATA, 133)));

        events.clear();
        startDfu("1");
        assertEquals("aborted", nordicReports(new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_ABORTED)));
    }

    /** Once the Nordic DFU service is started, sends its broadcast as the library does. */
    private String nordicReports(Intent broadcast) {
        // Waits until the handler has started a service before sending the broadcast;
        // getNextStartedService also takes that start off the shadow's queue.
        idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(broadcast.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, MAC));
        return awaitEnd();
    }

    private void startDfu() {
        startDfu("3");
    }

    /**
     * featureValue is the fourth DeviceDfuModel argument; the Telink test uses the default "3".
     */
    private void startDfu(String featureValue) {
        new ElectricMeterDfuHandler().startDfu(RuntimeEnvironment.getApplication(),
                new DeviceDfuModel(DeviceType.ELECTRIC_METER, MAC, 2001, featureValue), "client-1", "token-1", new DfuCallback() {
                    @Override
                    public void onStatusChanged(int status) {
                        events.add("status " + status);
                    }

                    @Override
                    public void onProgressChanged(String address, int percent, float speed, float avgSpeed, int part, int total) {
                        events.add("progress " + percent);
                    }

                    @Override
                    public void onDfuSuccess(String address) {
                        events.add("success " + address);
                    }

                    @Override
                    public void onDfuAborted(String address) {
                        events.add("aborted");
                    }

                    @Override
                    public void onDfuError(int errorCode, String errorMessage) {
                        events.add("error " + errorCode);
                    }
                });
    }

    /** Runs the main looper, its clock too, until the upgrade ends in success or an error. */
    private String awaitEnd() {
        // Ten seconds of wall time bound the loop; each idleFor also advances Robolectric's clock
        // by 50 ms, so delayed steps of the upgrade run too.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Any event other than a status or progress ends the wait, for example "error 10".
            if (!events.isEmpty() && !events.get(events.size() - 1).matches("status.*|progress.*")) {
                return events.get(events.size() - 1);
            }
            Thread.yield();
        }
        // The message lists every recorded event, to show how far the upgrade got.
        throw new AssertionError("timed out: " + events);
    }
}
