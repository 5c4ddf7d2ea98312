/*
 * Stand-in server routes (see StubServer): visitor invitations and a meeting's
 * attendees. Records live in the store, seeded from data/visitors.json: an invitation (table invites)
 * holds its visitors (inviteVisitors), and every list, detail, remark and share card is read back
 * from them, so what an invitation creates is what the lists show. The communities are ServiceRoutes'
 * table spaces, with their parking and addresses from inviteSpaceInfo and inviteAddresses; a share
 * card goes into AccountRoutes' table share, which api/invite/share answers.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;
import stubserver.StubServer;

public class VisitorRoutes implements Routes {
    /** The reasons of the old single-visitor form, by the code it sends. */
    private static final String[] OLD_REASONS = {"会议洽谈", "商务活动", "面试", "其他"};
    private static final String MOBILE = "1[3-9]\\d{9}";
    private StubServer server;
    private int nextAttendeeId = 9000;

    @Override
    public void register(StubServer server) {
        this.server = server;
        form(server);
        invitations(server);
        meetings(server);
    }

    // ---- the invitation form ----

    private void form(StubServer server) {
        server.get("api/invite/init", req -> {
            JsonObject init = new JsonObject();
            JsonArray spaces = new JsonArray();
            for (JsonObject s : server.store.table("spaces")) spaces.add(space(s));
            init.add("spaceList", spaces);
            init.add("reasons", Store.array(server.store.table("inviteReasons")));
            init.add("contentTypes", contents(""));
            if (spaces.size() > 0) {
                JsonObject first = spaces.get(0).getAsJsonObject();
                init.add("checkedSpace", first);
                JsonArray addresses = addresses(str(first, "id"));
                init.add("addressList", addresses);
                init.add("checkedAddress", addresses.get(0));
            }
            return init;
        });
        server.get("api/invite/base/address/list", req -> {
            if (server.store.find("spaces", "id", req.param("id", "")) == null) return StubServer.fail("500", "社区不存在");
            return addresses(req.param("id"));
        });
        server.get("api/invite/resSellCon", req -> contents(req.param("reasonCode", "")));
        server.post("api/invite/preCreate", req -> {
            JsonObject body = req.jsonObject();
            String problem = problem(body);
            if (problem != null) return StubServer.fail("500", problem);
            JsonObject preview = new JsonObject();
            preview.addProperty("infoTitle", "2".equals(str(body, "inviteType")) ? "短信邀请预览" : "微信邀请预览");
            JsonObject space = server.store.find("spaces", "id", str(body, "spaceId"));
            preview.addProperty("content", inviter(req) + "邀请您于" + str(body, "startTime") + "到访" + str(space, "name")
                    + str(body, "address") + "，事由：" + str(body, "reasons") + "。" + str(body, "content"));
            return preview;
        });
        server.get("api/invite/getInsertText", req -> {
            String text = req.param("itext", "");
            JsonObject found = new JsonObject();
            Matcher mobile = Pattern.compile(MOBILE).matcher(text);
            if (mobile.find()) {
                found.addProperty("visitorMobile", mobile.group());
                String before = text.substring(0, mobile.start()).replaceAll("访客|姓名|来访人|联系人", " ");
                Matcher name = Pattern.compile("([\\u4e00-\\u9fa5]{2,4})[，,：:\\s]*$").matcher(before);
                if (name.find()) found.addProperty("visitorName", name.group(1));
            }
            Matcher time = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})\\s+(\\d{1,2}):(\\d{2})").matcher(text);
            if (time.find()) found.addProperty("startTime", time.group(1) + " " + String.format("%02d", Integer.parseInt(time.group(2))) + ":" + time.group(3));
            if (found.size() == 0) return StubServer.fail("500", "未识别到访客信息");
            return found;
        });
    }

    // ---- invitations: create, lists, details, remarks ----

    private void invitations(StubServer server) {
        server.post("api/invite/create", req -> {
            JsonObject body = req.jsonObject();
            if (!body.has("inviteUsers")) body = fromOldForm(body);
            String problem = problem(body);
            if (problem != null) return StubServer.fail("500", problem);
            JsonObject space = server.store.find("spaces", "id", str(body, "spaceId"));
            JsonObject invite = new JsonObject();
            for (String f : new String[]{"inviteType", "startTime", "address", "reasons", "content", "remark"}) invite.addProperty(f, str(body, f));
            int hours = body.has("duration") ? body.get("duration").getAsInt() : 1;
            invite.addProperty("endTime", format(addHours(parse(str(body, "startTime")), hours)));
            invite.addProperty("spaceId", str(space, "id"));
            invite.addProperty("spaceName", str(space, "name"));
            invite.addProperty("isPark", str(info(str(space, "id")), "isPark").isEmpty() ? "0" : str(info(str(space, "id")), "isPark"));
            invite.add("carNumbers", body.has("carNumbers") ? body.get("carNumbers") : new JsonArray());
            invite.addProperty("selfPay", str(body, "selfPay"));
            invite.addProperty("inviterName", inviter(req));
            invite.addProperty("createTime", format(new Date()));
            server.store.insert("invites", invite);
            String id = str(invite, "id");
            for (JsonElement u : body.getAsJsonArray("inviteUsers")) {
                JsonObject v = u.getAsJsonObject().deepCopy();
                v.addProperty("inviteId", id);
                v.addProperty("remark", "");
                server.store.insert("inviteVisitors", v);
            }
            JsonObject share = new JsonObject();
            share.addProperty("id", id);
            share.addProperty("title", str(invite, "inviterName") + "邀请您来访" + str(invite, "spaceName"));
            share.addProperty("content", str(invite, "startTime") + " " + str(invite, "address") + "，事由：" + str(invite, "reasons"));
            share.addProperty("inviteXcxUrl", "pages/invite/index?id=" + id);
            share.addProperty("shareImg", "");
            server.store.table("share").add(share);
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            return result;
        });
        server.post("api/invite/listHis", req -> {
            JsonObject body = req.jsonObject();
            String name = str(body, "visitorName");
            String mobile = str(body, "visitorMobile");
            String status = str(body, "status");
            String type = str(body, "inviteType");
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            Map<String, Integer> times = new LinkedHashMap<>();
            List<JsonObject> visitors = new ArrayList<>(server.store.table("inviteVisitors"));
            for (int i = visitors.size() - 1; i >= 0; i--) {
                JsonObject v = visitors.get(i);
                JsonObject invite = server.store.find("invites", "id", str(v, "inviteId"));
                if (invite == null) continue;
                String key = str(v, "visitorMobile").isEmpty() ? str(v, "visitorName") : str(v, "visitorMobile");
                times.merge(key, 1, Integer::sum);
                if (!str(v, "visitorName").contains(name) || !mobile.isEmpty() && !mobile.equals(str(v, "visitorMobile"))
                        || !type.isEmpty() && !type.equals(str(invite, "inviteType"))
                        || !status.isEmpty() && !status.equals(String.valueOf(status(invite)))) continue;
                boolean grouped = body.has("groupFlag") && body.get("groupFlag").getAsBoolean();
                if (!grouped || !rows.containsKey(key)) rows.put(grouped ? key : str(v, "id"), visitorRow(v, invite));
            }
            List<JsonObject> list = new ArrayList<>(rows.values());
            for (JsonObject row : list) {
                String key = str(row, "visitorMobile").isEmpty() ? str(row, "visitorName") : str(row, "visitorMobile");
                row.addProperty("inviteTimes", String.valueOf(times.get(key)));
            }
            return page(list, body);
        });
        server.post("api/invite/info/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> invites = server.store.table("invites");
            for (int i = invites.size() - 1; i >= 0; i--) {
                JsonObject invite = invites.get(i);
                JsonObject matter = new JsonObject();
                matter.addProperty("id", Integer.parseInt(str(invite, "id")));
                matter.addProperty("reasons", str(invite, "reasons"));
                matter.addProperty("date", str(invite, "startTime") + "-" + str(invite, "endTime").substring(11));
                matter.addProperty("address", str(invite, "spaceName") + str(invite, "address"));
                JsonArray names = new JsonArray();
                for (JsonObject v : visitorsOf(str(invite, "id"))) names.add(str(v, "visitorName"));
                matter.add("names", names);
                matter.addProperty("status", status(invite));
                matter.addProperty("inviteUrl", server.url() + "invite/" + str(invite, "id"));
                list.add(matter);
            }
            return page(list, req.jsonObject());
        });
        server.get("api/invite/info", req -> {
            JsonObject invite = server.store.find("invites", "id", req.param("id", ""));
            if (invite == null) return StubServer.fail("500", "邀访记录不存在");
            List<JsonObject> visitors = visitorsOf(str(invite, "id"));
            JsonObject info = visitorRow(visitors.isEmpty() ? new JsonObject() : visitors.get(0), invite);
            for (JsonObject v : visitors) {
                if (v.has("visitorMobile") && str(v, "visitorMobile").equals(req.param("mobile"))) info = visitorRow(v, invite);
            }
            info.addProperty("id", str(invite, "id"));
            for (String f : new String[]{"createTime", "inviterName", "isPark"}) info.addProperty(f, str(invite, f));
            info.addProperty("address", str(invite, "spaceName") + str(invite, "address"));
            info.addProperty("remark", str(invite, "remark"));
            JsonObject spaceInfo = new JsonObject();
            spaceInfo.addProperty("spaceName", str(invite, "spaceName"));
            info.add("spaceInfo", spaceInfo);
            info.addProperty("inviteDate", str(invite, "startTime").substring(0, 10));
            info.addProperty("inviteTime", str(invite, "startTime") + "-" + str(invite, "endTime").substring(11));
            List<String> cars = new ArrayList<>();
            for (JsonElement c : invite.getAsJsonArray("carNumbers")) cars.add(c.getAsString());
            info.addProperty("carNumber", String.join("、", cars));
            JsonArray users = new JsonArray();
            for (JsonObject v : visitors) {
                JsonObject u = new JsonObject();
                for (String f : new String[]{"visitorName", "visitorMobile", "visitorSex"}) if (v.has(f)) u.add(f, v.get(f));
                users.add(u);
            }
            info.add("inviteUsers", users);
            JsonArray steps = new JsonArray();
            steps.add(str(invite, "createTime") + " " + str(invite, "inviterName") + "发出邀请");
            if (status(invite) <= 0) steps.add(str(invite, "startTime") + " 访客来访");
            if (status(invite) < 0) steps.add(str(invite, "endTime") + " 邀请已过期");
            info.add("msgContents", steps);
            return info;
        });
        server.post("api/invite/updateRemark", req -> {
            JsonObject body = req.jsonObject();
            if (!body.has("remark")) return StubServer.fail("500", "请编辑备注信息");
            JsonObject record = "1".equals(str(body, "updateType")) ? server.store.find("inviteVisitors", "id", str(body, "id"))
                    : server.store.find("invites", "id", str(body, "id"));
            if (body.has("inviteId")) { // a whole visitor row (GuideRemarkActivity's MyGuideDto): its invitation and mobile
                List<JsonObject> rows = server.store.where("inviteVisitors", v -> str(v, "inviteId").equals(str(body, "inviteId")) && str(v, "visitorMobile").equals(str(body, "visitorMobile")));
                record = rows.isEmpty() ? null : rows.get(0);
            }
            if (record == null) return StubServer.fail("500", "邀访记录不存在");
            record.addProperty("remark", str(body, "remark"));
            return null;
        });
    }

    /** The old single-visitor form sends one visitor, a reason code and a duration code (0 for an hour). */
    private JsonObject fromOldForm(JsonObject old) {
        JsonObject body = new JsonObject();
        JsonArray users = new JsonArray();
        JsonObject visitor = new JsonObject();
        visitor.addProperty("visitorName", str(old, "visitorName"));
        visitor.addProperty("visitorMobile", str(old, "visitorMobile"));
        users.add(visitor);
        body.add("inviteUsers", users);
        body.addProperty("inviteType", "1".equals(str(old, "shortNote")) ? "2" : "1");
        body.addProperty("startTime", str(old, "startTime"));
        body.addProperty("duration", old.has("duration") ? old.get("duration").getAsInt() + 1 : 1);
        int reason = old.has("reasons") ? old.get("reasons").getAsInt() : 3;
        body.addProperty("reasons", OLD_REASONS[Math.max(0, Math.min(3, reason))]);
        body.addProperty("remark", str(old, "remark"));
        List<JsonObject> spaces = server.store.table("spaces");
        if (!spaces.isEmpty()) body.addProperty("spaceId", str(spaces.get(0), "id"));
        return body;
    }

    /** What keeps an invitation from being sent, or null. */
    private String problem(JsonObject body) {
        JsonArray users = body.has("inviteUsers") ? body.getAsJsonArray("inviteUsers") : new JsonArray();
        if (users.size() == 0 && "2".equals(str(body, "inviteType"))) return "请添加访客";
        List<String> mobiles = new ArrayList<>();
        for (JsonElement u : users) {
            JsonObject v = u.getAsJsonObject();
            if (str(v, "visitorName").isEmpty()) return "请填写访客姓名";
            String m = str(v, "visitorMobile");
            if ("2".equals(str(body, "inviteType")) && !m.matches(MOBILE)) return "请填写正确的访客手机号";
            if (!m.isEmpty() && mobiles.contains(m)) return "含有相同的手机号";
            mobiles.add(m);
        }
        if (server.store.find("spaces", "id", str(body, "spaceId")) == null) return "请选择来访社区";
        Date start = parse(str(body, "startTime"));
        if (start == null || !start.after(new Date())) return "请选择正确时间";
        if (str(body, "reasons").isEmpty()) return "请选择邀请事由";
        return null;
    }

    /** One visitor of an invitation, as the lists read it. */
    private JsonObject visitorRow(JsonObject v, JsonObject invite) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(v, "id"));
        row.addProperty("inviteId", Integer.parseInt(str(invite, "id")));
        row.addProperty("inviteType", "2".equals(str(invite, "inviteType")) ? "短信邀请" : "微信邀请");
        row.addProperty("visitorName", str(v, "visitorName"));
        row.addProperty("visitorSurname", str(v, "visitorName").isEmpty() ? "" : str(v, "visitorName").substring(0, 1));
        row.addProperty("visitorMobile", str(v, "visitorMobile"));
        if (v.has("visitorSex")) row.add("visitorSex", v.get("visitorSex"));
        row.addProperty("reasons", str(invite, "reasons"));
        int code = java.util.Arrays.asList(OLD_REASONS).indexOf(str(invite, "reasons"));
        row.addProperty("reasonCode", code < 0 ? 3 : code);
        row.addProperty("startTime", str(invite, "startTime"));
        row.addProperty("endTime", str(invite, "endTime"));
        int status = status(invite);
        row.addProperty("status", status);
        row.addProperty("statusCode", status);
        row.addProperty("meetStatus", status < 0 ? 1 : 0);
        row.addProperty("remark", str(v, "remark"));
        row.addProperty("visitorUrl", server.url() + "invite/" + str(invite, "id") + "?visitor=" + str(v, "id"));
        return row;
    }

    // ---- a meeting's attendees: colleagues (CompanyRoutes' meeting_invites) and visitors invited by SMS ----

    private void meetings(StubServer server) {
        server.get("api/meeting/listMeetingInvite", req -> {
            String orderId = req.param("orderId", "");
            JsonArray list = new JsonArray();
            for (JsonObject i : server.store.where("meeting_invites", o -> str(o, "orderId").equals(orderId))) {
                JsonObject m = server.store.find("members", "userId", str(i, "userId"));
                if (m == null) continue;
                if (!i.has("id")) i.addProperty("id", String.valueOf(nextAttendeeId++));
                JsonObject a = new JsonObject();
                for (String f : new String[]{"userId", "name", "mobile", "avatar", "roleType", "cardNo", "bindingState"}) a.addProperty(f, str(m, f));
                a.addProperty("id", Integer.parseInt(str(i, "id")));
                a.addProperty("member", true);
                list.add(a);
            }
            for (JsonObject v : server.store.where("meetingVisitors", o -> str(o, "orderId").equals(orderId))) {
                JsonObject a = new JsonObject();
                a.addProperty("id", Integer.parseInt(str(v, "id")));
                a.addProperty("name", str(v, "visitorName"));
                a.addProperty("mobile", str(v, "visitorMobile"));
                a.addProperty("surname", str(v, "visitorName").substring(0, 1));
                a.addProperty("member", false);
                list.add(a);
            }
            return list;
        });
        server.get("api/meeting/delete/invite", req -> {
            String id = req.param("id", "");
            if (server.store.remove("meeting_invites", "id", id) || server.store.remove("meetingVisitors", "id", id)) return null;
            return StubServer.fail("500", "参会人不存在");
        });
        server.post("api/meeting/sms/invite", req -> {
            JsonObject body = req.jsonObject();
            JsonArray persons = body.has("persons") ? body.getAsJsonArray("persons") : new JsonArray();
            if (str(body, "orderId").isEmpty()) return StubServer.fail("500", "会议订单不存在");
            for (JsonElement p : persons) {
                JsonObject v = p.getAsJsonObject();
                if (str(v, "visitorName").isEmpty() || !str(v, "visitorMobile").matches(MOBILE)) return StubServer.fail("500", "请填写正确的姓名和手机号");
            }
            for (JsonElement p : persons) {
                JsonObject v = p.getAsJsonObject().deepCopy();
                v.addProperty("orderId", str(body, "orderId"));
                server.store.insert("meetingVisitors", v);
            }
            return null;
        });
        server.get("api/meeting/wx/share", req -> {
            String orderId = req.param("orderId", "");
            JsonObject share = new JsonObject();
            share.addProperty("title", "会议邀请");
            share.addProperty("content", "邀请您参加会议（订单" + orderId + "）");
            share.addProperty("urlPath", server.url() + "meeting/invite?orderId=" + orderId);
            share.addProperty("inviteXcxUrl", "pages/meeting/invite?orderId=" + orderId);
            return share;
        });
        server.get("api/meeting/getRecentContacts", req -> {
            String orderId = req.param("orderId", "");
            Map<String, JsonObject> recent = new LinkedHashMap<>();
            List<JsonObject> invites = server.store.table("meeting_invites");
            for (int i = invites.size() - 1; i >= 0; i--) {
                JsonObject m = server.store.find("members", "userId", str(invites.get(i), "userId"));
                if (m == null || recent.containsKey(str(m, "userId"))) continue;
                JsonObject c = new JsonObject();
                for (String f : new String[]{"userId", "name", "mobile", "avatar"}) c.addProperty(f, str(m, f));
                recent.put(str(m, "userId"), c);
            }
            for (JsonObject i : server.store.where("meeting_invites", o -> str(o, "orderId").equals(orderId))) {
                JsonObject c = recent.get(str(i, "userId"));
                if (c != null) c.addProperty("oldSelected", true);
            }
            return Store.array(new ArrayList<>(recent.values()));
        });
    }

    // ---- helpers ----

    private JsonObject space(JsonObject s) {
        JsonObject space = s.deepCopy();
        JsonObject info = info(str(s, "id"));
        space.addProperty("isPark", str(info, "isPark").isEmpty() ? "0" : str(info, "isPark"));
        space.addProperty("address", str(info, "address"));
        return space;
    }

    private JsonObject info(String spaceId) {
        return server.store.find("inviteSpaceInfo", "spaceId", spaceId);
    }

    /** A community's visit addresses, the custom one last. */
    private JsonArray addresses(String spaceId) {
        JsonArray list = Store.array(server.store.where("inviteAddresses", o -> str(o, "spaceId").equals(spaceId)));
        JsonObject custom = new JsonObject();
        custom.addProperty("id", "custom");
        custom.addProperty("name", "自定义");
        list.add(custom);
        return list;
    }

    /** The invitation texts for a reason, else the general ones. */
    private JsonArray contents(String reason) {
        List<JsonObject> list = server.store.where("inviteContents", o -> str(o, "reason").equals(reason));
        return Store.array(list.isEmpty() ? server.store.where("inviteContents", o -> str(o, "reason").isEmpty()) : list);
    }

    private List<JsonObject> visitorsOf(String inviteId) {
        return server.store.where("inviteVisitors", o -> str(o, "inviteId").equals(inviteId));
    }

    private String inviter(Request req) {
        JsonObject u = req.token == null ? null : server.store.find("users", "token", req.token);
        return u == null || str(u, "name").isEmpty() ? "您的朋友" : str(u, "name");
    }

    /** 1 before the visit, 0 during it, -1 after it. */
    private static int status(JsonObject invite) {
        Date now = new Date();
        Date start = parse(str(invite, "startTime"));
        Date end = parse(str(invite, "endTime"));
        if (start != null && now.before(start)) return 1;
        return end != null && now.before(end) ? 0 : -1;
    }

    private static JsonObject page(List<JsonObject> list, JsonObject body) {
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int rows = body.has("rows") ? body.get("rows").getAsInt() : 10;
        int from = Math.min(list.size(), Math.max(0, (page - 1) * rows));
        JsonObject data = new JsonObject();
        data.add("list", Store.array(list.subList(from, Math.min(list.size(), from + rows))));
        data.addProperty("total", list.size());
        return data;
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    private static Date addHours(Date date, int hours) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.HOUR_OF_DAY, hours);
        return c.getTime();
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
