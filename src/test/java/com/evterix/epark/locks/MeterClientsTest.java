/*
 * Exercises ElectricMeterClient and WaterMeterClient calls end to end against the test server and
 * its store. Every callback appends its outcome, whether a marker string, an info object or an
 * error, to the shared results list. await idles the main looper until an outcome arrives and
 * removes it, so each call is checked before the next one is made. configure resets the store and
 * points the electric client at the server's command URL, and the water test sets up its own
 * client.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.evterix.epark.testing.ServerTest;
import com.google.gson.JsonObject;
import com.ttlock.bl.sdk.electricmeter.api.ElectricMeterClient;
import com.ttlock.bl.sdk.electricmeter.callback.AddCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ChargeCallback;
import com.ttlock.bl.sdk.electricmeter.callback.GetDeviceInfoCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetPowerOnOffCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterInfo;
import com.ttlock.bl.sdk.meter.model.DeviceInfo;
import com.ttlock.bl.sdk.watermeter.api.WaterMeterClient;
import com.ttlock.bl.sdk.watermeter.callback.RechargeCallback;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The meter clients as a caller uses them, through the stand-in meters and command server. */
@RunWith(RobolectricTestRunner.class)
public class MeterClientsTest extends ServerTest {
    private static final String ELECTRIC_MAC = "C4:00:00:00:10:01";
    private static final String WATER_MAC = "C5:00:00:00:20:01";

    /**
     * Outcomes in arrival order; await removes from the front, so each assertion consumes exactly
     * one result.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * The shared default client, so a setClientParam made in one test stays in effect until
     * configure runs again.
     */
    private final ElectricMeterClient electric = ElectricMeterClient.getDefault();

    @Before
    public void configure() throws Exception {
        server().store.reset();
        electric.prepareBTService(RuntimeEnvironment.getApplication());
        electric.setClientParam("client-1", "token-1", server().url() + "electricMeterCommand/executeCommand");
    }

    @Test
    public void rechargeAddsToTheElectricMetersRemainder() {
        // After recharge(mac, 4.0, 5.0) the stored remainder is expected to be 17.5, and the
        // command server received the first argument as rechargeAmount "4.0".
        electric.recharge(ELECTRIC_MAC, 4.0, 5.0, charge());
        assertEquals("charged", await());
        JsonObject meter = server().store.find("electric_meter", "mac", ELECTRIC_MAC);
        assertEquals(17.5, meter.get("remainder").getAsDouble(), 1e-9);
        assertEquals("4.0", server().last("electricMeterCommand/executeCommand").param("rechargeAmount"));

        electric.setPowerOnOff(ELECTRIC_MAC, false, new SetPowerOnOffCallback() {
            @Override
            public void onSetPowerOnOffSuccess() {
                results.add("off");
            }

            @Override
            public void onFail(ElectricMeterError error) {
                results.add(error);
            }
        });
        assertEquals("off", await());
        // meter is the object fetched before the call, so this check relies on the store updating
        // that object in place; false is stored as "0".
        assertEquals("0", meter.get("onOff").getAsString());
    }

    @Test
    public void addBindsANewElectricMeter() {
        // The map carries the new meter's mac and number, and the number ends up as the stored
        // meter's name.
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", "C4:00:00:00:10:09");
        params.put("number", "B-101");
        electric.add(params, new AddCallback() {
            @Override
            public void onAddSuccess(ElectricMeterInfo info) {
                results.add(info);
            }

            @Override
            public void onFail(ElectricMeterError error) {
                results.add(error);
            }
        });
        ElectricMeterInfo info = (ElectricMeterInfo) await();
        JsonObject meter = server().store.find("electric_meter", "mac", "C4:00:00:00:10:09");
        // The id in the callback must match the store's new record, which is expected to be 2002.
        assertEquals(meter.get("id").getAsInt(), info.getElectricMeterId());
        assertEquals("2002", meter.get("id").getAsString());
        assertEquals("B-101", meter.get("name").getAsString());
        assertEquals("EM-1", info.getFirmwareInfo().getModelNum());
    }

    @Test
    public void deviceInfoCollectsEveryFieldStepByStep() {
        electric.getDeviceInfo(ELECTRIC_MAC, new GetDeviceInfoCallback() {
            @Override
            public void onGetSuccess(DeviceInfo deviceInfo) {
                results.add(deviceInfo);
            }

            @Override
            public void onFail(ElectricMeterError error) {
                results.add(error);
            }
        });
        DeviceInfo info = (DeviceInfo) await();
        // The expected card number, node id and rssi come from the test meter's data; isHasData is
        // true once they are collected.
        assertEquals("89860000000000000001", info.getCatOneCardNumber());
        assertEquals("N-0001", info.getCatOneNodeId());
        assertEquals(21, info.getCatOneRssi());
        assertTrue(info.isHasData());
    }

    @Test
    public void refusedRequestsReportTheServersCode() {
        // An empty MAC fails with DATA_FORMAT_ERROR, while the later cases reach the server or try
        // to.
        electric.recharge("", 1, 1, charge());
        assertEquals(ElectricMeterError.DATA_FORMAT_ERROR, await());

        electric.recharge("C4:00:00:00:99:99", 1, 1, charge());
        // REQUEST_ERROR is one shared constant whose subcode is read right after each failure, so
        // 20001 here and 10003 below hold only in this order.
        assertEquals(ElectricMeterError.REQUEST_ERROR, await());
        assertEquals(20001, ElectricMeterError.REQUEST_ERROR.getSubCode());

        // An empty token makes the server refuse the request with subcode 10003.
        electric.setClientParam("client-1", "", server().url() + "electricMeterCommand/executeCommand");
        electric.recharge(ELECTRIC_MAC, 1, 1, charge());
        assertEquals(ElectricMeterError.REQUEST_ERROR, await());
        assertEquals(10003, ElectricMeterError.REQUEST_ERROR.getSubCode());

        // The client is pointed at port 1 on the local host, where the test expects the connection
        // to fail and report NET_ERROR.
        electric.setClientParam("client-1", "token-1", "http://127.0.0.1:1/electricMeterCommand/executeCommand");
        electric.recharge(ELECTRIC_MAC, 1, 1, charge());
        assertEquals(ElectricMeterError.NET_ERROR, await());
    }

    @Test
    public void rechargeAddsToTheWaterMetersRemainder() {
        WaterMeterClient water = WaterMeterClient.getDefault();
        water.prepareBTService(RuntimeEnvironment.getApplication());
        // The water client needs its own preparation and command URL, because configure sets up
        // only the electric one.
        water.setClientParam("client-1", "token-1", server().url() + "waterMeterCommand/executeCommand");
        water.recharge(WATER_MAC, 0, 2.5, new RechargeCallback() {
            @Override
            public void onRechargeSuccess() {
                results.add("charged");
            }

            @Override
            public void onFail(WaterMeterError error) {
                results.add(error);
            }
        });
        assertEquals("charged", await());
        assertEquals(6.7, server().store.find("water_meter", "mac", WATER_MAC).get("remainder").getAsDouble(), 1e-9);
        // With a first amount of 0 the water command carries no rechargeAmount parameter, yet the
        // remainder still reaches 6.7.
        assertEquals(null, server().last("waterMeterCommand/executeCommand").param("rechargeAmount"));
    }

    private ChargeCallback charge() {
        return new ChargeCallback() {
            @Override
            public void onChargeSuccess() {
                results.add("charged");
            }

            @Override
            public void onFail(ElectricMeterError error) {
                results.add(error);
            }
        };
    }

    /**
     * Waits through ServerTest's idleUntil until a result exists, then takes the oldest one.
     */
    private Object await() {
        idleUntil(() -> !results.isEmpty());
        return results.remove(0);
    }
}
