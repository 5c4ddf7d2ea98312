/*
 * Stand-in server routes (see StubServer): the home page (banners, home data, pop-up
 * windows, scanning), the schedule (marks, day lists, waiting items, detail, save, star, remind,
 * status, delete) and the messages (centre, lists by type, read, delete, counts).
 *
 * Schedule records keep their times as "yyyy-MM-dd HH:mm:ss"; a seed time "+N HH:mm" ("-N HH:mm")
 * means N days after (before) the day the record is first read. Each reply gives the times in the shape its screen parses.
 * Schedule entries and messages carry the userId of their owner (AccountRoutes' users); the home page's
 * waiting entries and unread count answer for the user whose token the app sends. The home page's
 * parties are PartyRoutes' published parties that have not ended.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;
import stubserver.StubServer;

public class HomeRoutes implements Routes {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> OPEN_PARTIES = Arrays.asList("4", "4-1", "5", "5-1", "6");
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        // home page
        server.get("api/getMobileConfig", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("isCheck", !server.store.table("home_config").isEmpty()
                    && server.store.table("home_config").get(0).get("isCheck").getAsBoolean());
            data.add("bannerList", Store.array(server.store.table("home_banner")));
            return data;
        });
        server.get("api/base/index", req -> {
            JsonObject data = new JsonObject();
            data.add("activity", Store.array(homeParties()));
            data.add("cmsNews", Store.array(server.store.table("home_news")));
            data.add("space", Store.array(server.store.table("home_space")));
            return data;
        });
        server.get("api/newMsg/showWindows/list", req -> Store.array(server.store.table("home_window")));
        server.post("api/scan", this::scan);
        // schedule
        server.post("api/schedule/mark/list", this::marks);
        server.post("api/schedule/mark/info", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : onDay(req.param("queryDate", ""))) list.add(withTimes(s, "yyyy-MM-dd HH:mm"));
            return list;
        });
        server.post("api/schedule/list", this::scheduleList);
        server.get("api/schedule/query", req -> {
            JsonObject s = schedule(req.param("id"));
            return s == null ? StubServer.fail("404", "日程不存在") : detail(s);
        });
        server.post("api/schedule/save", this::save);
        server.post("api/schedule/update", req -> {
            JsonObject s = schedule(req.param("id"));
            if (s == null) return StubServer.fail("404", "日程不存在");
            for (String f : new String[]{"scheduleName", "site", "remark", "remindWay", "isAllDay"}) {
                if (req.param(f) != null) s.addProperty(f, req.param(f));
            }
            for (String f : new String[]{"startTime", "endTime"}) {
                if (req.param(f) != null) s.addProperty(f, canonical(req.param(f)));
            }
            return null;
        });
        server.get("api/schedule/update", req -> change(req.param("scheduleId"), "status", req.param("status")));
        server.get("api/schedule/remind", req -> change(req.param("id"), "remindWay", req.param("remindWay")));
        server.get("api/schedule/updateStar", req -> {
            JsonObject s = schedule(req.param("id"));
            if (s == null) return StubServer.fail("404", "日程不存在");
            s.addProperty("star", "1".equals(str(s, "star")) ? "0" : "1");
            return str(s, "star");
        });
        server.get("api/schedule/delete", req -> server.store.remove("schedule", "id", req.param("id", ""))
                ? StubServer.ok(null) : StubServer.fail("404", "日程不存在"));
        // messages
        server.get("api/newMsg/msgCenter", req -> msgCenter());
        server.get("api/newMsg/type/list", req -> groupedByDay(page(where("msgType", req.param("type")), req)));
        server.get("api/newMsg/msgList", req -> listed(page(server.store.table("message"), req)));
        server.get("api/newMsg/newReadMsg", req -> read(req.param("id")));
        server.get("api/newMsg/readAllMsg", req -> {
            String type = req.param("type", "");
            for (JsonObject m : server.store.table("message")) {
                if (type.isEmpty() || type.equals(str(m, "msgType"))) m.addProperty("status", "1");
            }
            return null;
        });
        server.get("api/msg/list", req -> req.param("page") == null ? overview() : listed(page(server.store.table("message"), req)));
        // the system messages (type 1), the party messages (type 2) and the schedule messages (type 3)
        server.get("api/msg/type/list", req -> listed(page(where("msgType", "1".equals(req.param("type")) ? "M6"
                : "2".equals(req.param("type")) ? "M3" : "3".equals(req.param("type")) ? "M4" : null), req)));
        server.get("api/msg/number", req -> {
            String me = me(req);
            return String.valueOf(server.store.where("message", m -> !me.isEmpty() && me.equals(str(m, "userId")) && "0".equals(str(m, "status"))).size());
        });
        server.get("api/msg/delete", req -> server.store.remove("message", "id", req.param("id", ""))
                ? StubServer.ok(null) : StubServer.fail("404", "消息不存在"));
    }

    // ---- home page ----

    /** PartyRoutes' parties open to see (published, not ended), newest first, with the fields the home page reads. */
    private List<JsonObject> homeParties() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : server.store.where("parties", o -> OPEN_PARTIES.contains(str(o, "status")))) {
            JsonObject a = new JsonObject();
            for (String f : new String[]{"id", "topic", "status", "imageUrl", "verticalImageUrl"}) a.addProperty(f, str(p, f));
            a.addProperty("activityTime", str(p, "startTime") + " 至 " + str(p, "endTime"));
            a.addProperty("simpleStartTime", reformat(str(p, "startTime") + ":00", "MM月dd日 HH:mm"));
            out.add(0, a);
        }
        return out;
    }

    /** A known code is "special": a merchant's code leads to paying it, another one's msg is shown. */
    private Object scan(Request req) {
        String code = req.param("qrData", "");
        JsonObject known = server.store.find("scan_code", "qrData", code);
        if (known == null && code.startsWith("party-sign:")) return StubServer.PASS; // a party's sign-in code: PartyRoutes
        JsonObject data = new JsonObject();
        data.addProperty("special", known != null);
        if (known == null) return data;
        data.addProperty("merchant", known.has("merchantId"));
        if (known.has("merchantId")) data.addProperty("merchantId", str(known, "merchantId"));
        return StubServer.ok(str(known, "msg"), data);
    }

    // ---- schedule ----

    private List<JsonObject> schedules() {
        List<JsonObject> all = server.store.table("schedule");
        for (JsonObject s : all) {
            for (String f : new String[]{"startTime", "endTime"}) {
                String t = str(s, f);
                if (t.matches("[+-]\\d+ .*")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(t.substring(0, t.indexOf(' '))));
                    s.addProperty(f, format(c, "yyyy-MM-dd") + t.substring(t.indexOf(' ')) + ":00");
                }
            }
        }
        return all;
    }

    private JsonObject schedule(String id) {
        schedules();
        return id == null ? null : server.store.find("schedule", "id", id);
    }

    private List<JsonObject> onDay(String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : schedules()) if (str(s, "startTime").startsWith(day)) out.add(s);
        out.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        return out;
    }

    /** The days from queryStartTime to queryEndTime that hold an entry. */
    private Object marks(Request req) {
        String from = req.param("queryStartTime", "");
        String to = req.param("queryEndTime", "") + "~";
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject s : schedules()) {
            String day = str(s, "startTime").substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) days.add(day);
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        days.forEach(list::add);
        data.add("list", list);
        data.addProperty("notReadCount", String.valueOf(unread(null)));
        return data;
    }

    /** The signed-in user's entries of a day when date is sent, else their waiting ones (not done, not over), soonest first. */
    private Object scheduleList(Request req) {
        String date = req.param("date");
        String me = me(req);
        List<JsonObject> found;
        if (date != null && !date.isEmpty()) {
            found = onDay(date);
        } else {
            String now = format(Calendar.getInstance(), FULL);
            found = new ArrayList<>();
            for (JsonObject s : onDay("")) {
                if (!"1".equals(str(s, "status")) && str(s, "endTime").compareTo(now) >= 0) found.add(s);
            }
        }
        found.removeIf(s -> me.isEmpty() || !me.equals(str(s, "userId")));
        JsonObject data = new JsonObject();
        data.addProperty("isFirstPage", Integer.parseInt(req.param("page", "1")) <= 1);
        data.addProperty("total", found.size());
        JsonArray list = new JsonArray();
        for (JsonObject s : page(found, req)) {
            JsonObject o = withTimes(s, FULL);
            o.addProperty("date", reformat(str(s, "startTime"), "MM月dd日 HH:mm"));
            list.add(o);
        }
        data.add("list", list);
        return data;
    }

    /** Creates an entry (no id) or changes the own entry with that id; the name is required. */
    private Object save(Request req) throws ParseException {
        String name = req.param("scheduleName", "").trim();
        if (name.isEmpty()) return StubServer.fail("400", "请输入日程名称");
        String start = canonical(req.param("startTime", ""));
        String end = canonical(req.param("endTime", ""));
        if (end.compareTo(start) < 0) return StubServer.fail("400", "请选择正确的结束时间");
        JsonObject s = schedule(req.param("id"));
        if (s == null) {
            if (req.param("id") != null) return StubServer.fail("404", "日程不存在");
            s = new JsonObject();
            s.addProperty("userId", me(req));
            s.addProperty("type", "M4");
            s.addProperty("title", "日程");
            s.addProperty("status", "0");
            s.addProperty("star", "0");
            server.store.insert("schedule", s);
        }
        s.addProperty("scheduleName", name);
        s.addProperty("remark", req.param("remark", ""));
        s.addProperty("remindWay", req.param("remindWay", "0"));
        s.addProperty("startTime", start);
        s.addProperty("endTime", end);
        return null;
    }

    private Object change(String id, String field, String value) {
        JsonObject s = schedule(id);
        if (s == null) return StubServer.fail("404", "日程不存在");
        s.addProperty(field, value == null ? "0" : value);
        return StubServer.ok("操作成功", null);
    }

    private static JsonObject detail(JsonObject s) {
        JsonObject o = withTimes(s, "yyyy年MM月dd日 HH:mm");
        o.addProperty("scheduleTime", reformat(str(s, "startTime"), "yyyy年MM月dd日 HH:mm") + "-" + reformat(str(s, "endTime"), "HH:mm"));
        return o;
    }

    private static JsonObject withTimes(JsonObject s, String pattern) {
        JsonObject o = s.deepCopy();
        o.addProperty("startTime", reformat(str(s, "startTime"), pattern));
        o.addProperty("endTime", reformat(str(s, "endTime"), pattern));
        return o;
    }

    // ---- messages ----

    private List<JsonObject> where(String field, String value) {
        return server.store.where("message", m -> str(m, field).equals(value == null ? "" : value));
    }

    private int unread(String msgType) {
        int n = 0;
        for (JsonObject m : server.store.table("message")) {
            if ("0".equals(str(m, "status")) && (msgType == null || msgType.equals(str(m, "msgType")))) n++;
        }
        return n;
    }

    private Object msgCenter() {
        JsonObject data = new JsonObject();
        data.add("tops", Store.array(server.store.table("message_top")));
        JsonArray types = new JsonArray();
        for (JsonObject t : server.store.table("message_type")) {
            JsonObject o = t.deepCopy();
            o.addProperty("msgNums", String.valueOf(unread(str(t, "msgType"))));
            types.add(o);
        }
        data.add("msgTypeNums", types);
        data.addProperty("unReadNums", String.valueOf(unread(null)));
        return data;
    }

    /** Per message type: its latest text and unread count. */
    private Object overview() {
        JsonArray out = new JsonArray();
        for (JsonObject t : server.store.table("message_type")) {
            String latest = "";
            String content = "";
            for (JsonObject m : where("msgType", str(t, "msgType"))) {
                if (str(m, "sendTime").compareTo(latest) > 0) {
                    latest = str(m, "sendTime");
                    content = str(m, "content");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("content", content);
            o.addProperty("unreadNum", unread(str(t, "msgType")));
            out.add(o);
        }
        return out;
    }

    private Object read(String id) {
        JsonObject m = id == null ? null : server.store.find("message", "id", id);
        if (m == null) return StubServer.fail("404", "消息不存在");
        m.addProperty("status", "1");
        return null;
    }

    /** The messages of a page, newest first, grouped by the day they were sent. */
    private static JsonObject groupedByDay(List<JsonObject> messages) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject m : messages) days.computeIfAbsent(str(m, "sendTime").substring(0, 10), k -> new JsonArray()).add(m);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("publishTime", d.getKey());
            g.add("messages", d.getValue());
            list.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject listed(List<JsonObject> records) {
        JsonObject data = new JsonObject();
        data.add("list", Store.array(records));
        return data;
    }

    // ---- helpers ----

    /** The id of the signed-in user (AccountRoutes' users, by the token the app sends), or "" without one. */
    private String me(Request req) {
        JsonObject u = req.token == null || req.token.isEmpty() ? null : server.store.find("users", "token", req.token);
        return u == null ? "" : str(u, "id");
    }

    /** Records of the page asked for by page and rows (newest messages first). */
    private static List<JsonObject> page(List<JsonObject> all, Request req) {
        List<JsonObject> sorted = new ArrayList<>(all);
        if (!sorted.isEmpty() && sorted.get(0).has("sendTime")) sorted.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
        int rows = Integer.parseInt(req.param("rows", "10"));
        int from = (Integer.parseInt(req.param("page", "1")) - 1) * rows;
        return from >= sorted.size() ? new ArrayList<>() : sorted.subList(Math.max(0, from), Math.min(sorted.size(), from + rows));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** A time the app sent ("yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm[:ss]") as "yyyy-MM-dd HH:mm:ss". */
    private static String canonical(String time) throws ParseException {
        String pattern = time.contains("年") ? "yyyy年MM月dd日 HH:mm" : time.length() > 16 ? FULL : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(FULL).format(new SimpleDateFormat(pattern).parse(time));
    }

    private static String reformat(String full, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat(FULL).parse(full));
        } catch (ParseException e) {
            return full;
        }
    }
}
