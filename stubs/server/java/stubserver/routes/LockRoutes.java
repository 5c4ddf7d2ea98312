/*
 * Stand-in server routes (see StubServer): the smart-lock page's calls of the app's
 * backend, and the lock/meter vendor's servers the SDK calls (pointed here by the caller's command
 * URL and the system property vendor.api), which answer bare JSON.
 *
 * The meter command server runs each request as GET_RANDOM_KEY, then execute steps, each a frame
 * the meter must echo back, until a reply names "SUCCESS" as the next command; only then does the
 * request change the meter's record. Device info takes one step per field.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class LockRoutes implements Routes {
    private static final String[][] DEVICE_INFO = {
            {"GET_DEVICE_INFO_CARD_NUMBER", "catOneCardNumber"}, {"GET_DEVICE_INFO_CARD_IMSI", "catOneImsi"},
            {"GET_DEVICE_INFO_CARD_RSSI", "catOneRssi"}, {"GET_DEVICE_INFO_OPERATOR", "catOneOperator"},
            {"GET_DEVICE_INFO_NODE_ID", "catOneNodeId"}};

    private final SecureRandom random = new SecureRandom();
    /** The running request of each meter MAC. */
    private final Map<String, Session> sessions = new HashMap<>();
    private StubServer server;

    private static final class Session {
        String usage;
        String randomFrame;
        String executeFrame;
        int infoStep;
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.get("api/ttLock/getHoldDevice", this::holdDevices);
        server.get("api/ttLock/getDeviceLockData", req -> {
            JsonObject lock = server.store.find("ttlock", "lockId", req.param("lockId", ""));
            return lock == null ? StubServer.fail("404", "门锁不存在") : lock;
        });
        server.get("api/ttLock/openTTlock", req -> {
            JsonObject lock = server.store.find("ttlock", "lockId", req.param("lockId", ""));
            if (lock == null) {
                return StubServer.fail("404", "门锁不存在");
            }
            JsonObject record = new JsonObject();
            record.addProperty("lockId", lock.get("lockId").getAsString());
            record.addProperty("time", System.currentTimeMillis());
            return server.store.insert("ttlock_open", record);
        });
        server.post("electricMeterCommand/executeCommand", req -> StubServer.raw(command(req, "electric_meter", "electricMeterId", "Kwh")));
        server.post("waterMeterCommand/executeCommand", req -> StubServer.raw(command(req, "water_meter", "waterMeterId", "M3")));
        server.post("v3/electricMeter/upgradeCheck", req -> StubServer.raw(upgradeCheck(req)));
        server.post("v3/electricMeter/upgradeSuccess", req -> StubServer.raw(upgradeSuccess(req)));
        server.get("firmware/{name}", req -> StubServer.raw(req.param("name")));
    }

    /** The held locks among the MACs the app scanned. */
    private Object holdDevices(Request req) {
        List<String> macs = req.params.get("macIds");
        JsonArray held = new JsonArray();
        for (JsonObject lock : server.store.table("ttlock")) {
            if (macs != null && macs.contains(lock.get("lockMac").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("lockId", lock.get("lockId").getAsString());
                item.addProperty("lockMac", lock.get("lockMac").getAsString());
                item.addProperty("lockAlias", lock.get("lockAlias").getAsString());
                held.add(item);
            }
        }
        return held;
    }

    private synchronized JsonObject command(Request req, String table, String idField, String unit) {
        String mac = req.param("mac", "");
        String usage = req.param("commandUsage", "");
        String command = req.param("command", "");
        if (req.param("clientId", "").isEmpty() || req.param("accessToken", "").isEmpty()) {
            return meterError(10003, "invalid clientId or accessToken");
        }
        JsonObject meter = server.store.find(table, "mac", mac);
        if (meter == null && !"BATCH_BIND".equals(usage)) {
            return meterError(20001, "meter not bound");
        }
        if ("GET_RANDOM_KEY".equals(command)) {
            Session session = new Session();
            session.usage = usage;
            session.randomFrame = frame("01");
            sessions.put(mac, session);
            return step(session.randomFrame, usage);
        }
        Session session = sessions.get(mac);
        if (session == null || !session.usage.equals(usage) || !command.equals(usage)
                || !session.randomFrame.equals(req.param("randomResponse"))) {
            return meterError(20002, "meter did not answer the random key request");
        }
        if (session.executeFrame != null && !session.executeFrame.equals(req.param("executeResponse"))) {
            return meterError(20003, "meter did not answer the command");
        }
        boolean deviceInfo = "GET_DEVICE_INFO".equals(usage);
        if (session.executeFrame == null || deviceInfo && session.infoStep < DEVICE_INFO.length - 1) {
            if (session.executeFrame != null) {
                session.infoStep++;
            }
            session.executeFrame = frame("02");
            JsonObject step = step(session.executeFrame, usage);
            if (deviceInfo) {
                explain(step, meter, session.infoStep);
            }
            return step;
        }
        sessions.remove(mac);
        JsonObject done = new JsonObject();
        done.addProperty("meterCode", 0);
        done.addProperty("nextCommand", "SUCCESS");
        done.addProperty("nextCommandUsage", usage);
        meter = apply(req, table, meter, usage, unit);
        if (deviceInfo) {
            explain(done, meter, DEVICE_INFO.length - 1);
        }
        if (meter != null) {
            done.add(idField, meter.get("id"));
            done.add("featureValue", meter.get("featureValue"));
        }
        return done;
    }

    /** One above the highest id the table's meters have (2001 for the first meter), so that no two meters share one. */
    private int nextMeterId(String table) {
        int highest = 2000;
        for (JsonObject m : server.store.table(table)) highest = Math.max(highest, m.get("id").getAsInt());
        return highest + 1;
    }

    /** What a finished request does to the meter's record. */
    private JsonObject apply(Request req, String table, JsonObject meter, String usage, String unit) {
        switch (usage) {
            case "BATCH_BIND":
                if (meter == null) {
                    meter = new JsonObject();
                    meter.addProperty("id", String.valueOf(nextMeterId(table)));
                    meter.addProperty("mac", req.param("mac"));
                    meter.addProperty("featureValue", "3");
                    meter.addProperty("remainder", 0.0);
                    server.store.insert(table, meter);
                }
                meter.addProperty("name", req.param("number", ""));
                meter.addProperty("payMode", req.param("payMode", "0"));
                meter.addProperty("price", req.param("price", "0"));
                break;
            case "BATCH_UN_BIND":
                server.store.remove(table, "mac", req.param("mac"));
                break;
            case "UPDATE_PAY_MODE":
                meter.addProperty("payMode", req.param("payMode"));
                meter.addProperty("price", req.param("price", "0"));
                break;
            case "UPDATE_MAX_POWER":
                meter.addProperty("maxPower", req.param("maxPower"));
                break;
            case "SET_ON_OFF":
                meter.addProperty("onOff", req.param("onOff"));
                break;
            case "CLEAR_METER":
                meter.addProperty("remainder", 0.0);
                break;
            case "RECHARGE":
                meter.addProperty("remainder", meter.get("remainder").getAsDouble()
                        + Double.parseDouble(req.param("recharge" + unit)));
                break;
            case "SET_REMAINDER_KWH":
            case "SET_REMAINDER_M3":
                meter.addProperty("remainder", Double.parseDouble(req.param("remainder" + unit)));
                break;
            case "SET_TOTAL_M3":
                meter.addProperty("total", Double.parseDouble(req.param("totalM3")));
                break;
            case "CONFIG_SERVER":
                meter.addProperty("serverUrl", req.param("serverUrl"));
                meter.addProperty("port", req.param("port"));
                break;
            case "CONFIG_APN":
                meter.addProperty("catOneApn", req.param("catOneApn"));
                break;
            case "UPGRADE_METER":
                meter.addProperty("upgradeMode", true);
                break;
            case "RESET":
                meter.addProperty("remainder", 0.0);
                meter.addProperty("onOff", "1");
                break;
            default:
                break;
        }
        return meter;
    }

    private JsonObject upgradeCheck(Request req) {
        JsonObject upgrade = new JsonObject();
        JsonObject meter = server.store.find("electric_meter", "id", req.param("electricMeterId", ""));
        if (req.param("accessToken", "").isEmpty() || meter == null) {
            upgrade.addProperty("errcode", 1);
            upgrade.addProperty("errmsg", meter == null ? "meter not found" : "invalid accessToken");
            return upgrade;
        }
        String latest = latestFirmware();
        upgrade.addProperty("errcode", 0);
        upgrade.addProperty("needUpgrade", latest.equals(meter.get("firmwareRevision").getAsString()) ? 0 : 1);
        JsonObject firmwarePackage = new JsonObject();
        firmwarePackage.addProperty("url", server.url() + "firmware/electricMeter-" + latest);
        upgrade.addProperty("firmwarePackage", firmwarePackage.toString());
        return upgrade;
    }

    private JsonObject upgradeSuccess(Request req) {
        JsonObject reply = new JsonObject();
        JsonObject meter = server.store.find("electric_meter", "id", req.param("electricMeterId", ""));
        reply.addProperty("errcode", meter == null ? 1 : 0);
        if (meter == null) {
            reply.addProperty("errmsg", "meter not found");
        } else {
            meter.addProperty("firmwareRevision", latestFirmware());
            meter.remove("upgradeMode");
        }
        return reply;
    }

    private String latestFirmware() {
        return server.store.table("electric_meter_firmware").get(0).get("version").getAsString();
    }

    private static void explain(JsonObject reply, JsonObject meter, int field) {
        reply.addProperty("explainCommand", DEVICE_INFO[field][0]);
        JsonElement value = meter.get(DEVICE_INFO[field][1]);
        reply.add(DEVICE_INFO[field][1], value);
    }

    private static JsonObject step(String frame, String usage) {
        JsonObject step = new JsonObject();
        step.addProperty("meterCode", 0);
        step.addProperty("commandStr", frame);
        step.addProperty("nextCommand", usage);
        step.addProperty("nextCommandUsage", usage);
        return step;
    }

    private static JsonObject meterError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("meterCode", code);
        error.addProperty("meterMsg", message);
        error.addProperty("meterMsgEn", message);
        error.addProperty("meterDetailInfo", message);
        return error;
    }

    /** A frame the meter is to echo: header, step, eight random bytes, CR LF. */
    private String frame(String step) {
        byte[] nonce = new byte[8];
        random.nextBytes(nonce);
        StringBuilder hex = new StringBuilder("7F5A").append(step);
        for (byte b : nonce) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.append("0D0A").toString();
    }
}
