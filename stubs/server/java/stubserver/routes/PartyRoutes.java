/*
 * Stand-in server routes (see StubServer): parties, the community events. Parties, their
 * sign-ups, comments, likes and orders live in the store, seeded from data/parties.json, so what a screen
 * creates or changes is what the lists show afterwards. The user is the one signed in (table "users"
 * of AccountRoutes, found by the token the app sends): the parties they publish carry their id as creator,
 * their sign-ups as userKey; what needs a user answers 401 without one.
 *
 * Party status: 1 draft, 2 awaiting review, 3 to be published, 4 open for sign-up, 4-1 / 5-1 about
 * to open, 5 sign-up closed, 6 under way, 7 ended, 8 cancelled, 9 rejected. A sign-up is UNPAID
 * (its order waits), APPLY_SUCCESS, SIGN_IN or CANCELLED.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class PartyRoutes implements Routes {
    private static final List<String> PUBLISHED = Arrays.asList("4", "4-1", "5", "5-1", "6", "7");
    private static final List<String> SIGN_IN_OPEN = Arrays.asList("4", "4-1", "5", "5-1", "6");
    /** A party's sign-in code (activityQr) is this and the party's id. */
    private static final String SIGN_CODE = "party-sign:";
    /** The fields of a party that the create form sends and reads back. */
    private static final String[] FORM = {"topic", "subtitle", "startTime", "endTime", "applyEndTime", "signIn",
            "needApply", "applyStartControl", "applyStartTime", "addressType", "addressDes", "poi", "floorId", "spaceId",
            "numberPeople", "type", "participantObj", "organization", "contactUserId", "contactPhone", "imageUrl",
            "verticalImageUrl", "freeType", "cost"};

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        lists(server);
        create(server);
        detail(server);
        apply(server);
        pay(server);
        signIn(server);
    }

    // ---- 1, 5. the party lists: published, mine, joined ----

    private void lists(StubServer server) {
        server.get("api/activityBase/getVerifyLater", req ->
                page(items(where("parties", p -> PUBLISHED.contains(str(p, "status")))), req));
        server.get("api/activityBase/getReleases", signedIn((req, me) -> page(items(where("parties", p -> me.equals(str(p, "creator")))), req)));
        server.get("api/activityBase/getMyPartic", signedIn((req, me) -> page(items(where("parties", p -> myApply(str(p, "id"), me) != null)), req)));
    }

    // ---- 2. create, edit, submit, revoke, cancel, delete ----

    private void create(StubServer server) {
        server.get("api/console/sys-dic/type", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : where("sysDic", d -> str(d, "type").equals(req.param("type", "")))) out.add(d);
            return out;
        });
        server.get("api/base/protocol", signedIn((req, me) -> {
            JsonObject p = server.store.find("protocols", "code", req.param("code", ""));
            if (p == null) return StubServer.fail("404", "协议不存在");
            JsonObject out = p.deepCopy();
            out.addProperty("status", agreed(str(p, "code"), me) ? "1" : "0");
            return out;
        }));
        server.get("api/base/protocol/{code}", signedIn((req, me) -> {
            if (server.store.find("protocols", "code", req.param("code")) == null) return StubServer.fail("404", "协议不存在");
            if (!agreed(req.param("code"), me)) {
                JsonObject a = new JsonObject();
                a.addProperty("code", req.param("code"));
                a.addProperty("userKey", me);
                server.store.insert("protocolAgreed", a);
            }
            return null;
        }));
        server.get("api/activityCommunity/getCommunitys", req -> stubserver.Store.array(server.store.table("partyCommunities")));
        // buttonStatus 1 saves a draft; submitVerify checks every field and sends it for review.
        server.post("api/activityBase/createActivity", signedIn((req, me) -> save(req.jsonObject(), false, me)));
        server.post("api/activityBase/submitVerify", signedIn((req, me) -> save(req.jsonObject(), true, me)));
        server.get("api/activityBase/{id}/before", signedIn((req, me) -> {
            JsonObject p = mine(req.param("id"), me);
            if (p == null) return StubServer.fail("404", "活动不存在");
            JsonObject out = new JsonObject();
            out.addProperty("id", str(p, "id"));
            out.addProperty("status", str(p, "status"));
            out.addProperty("typeName", str(p, "typeName"));
            for (String f : FORM) if (p.has(f)) out.add(f, p.get(f));
            return out;
        }));
        server.get("api/activityBase/{id}/submit", signedIn((req, me) -> move(mine(req.param("id"), me), Arrays.asList("1", "3", "9"), "2", "当前活动不能提交审核")));
        server.get("api/activityBase/{id}/revoke", signedIn((req, me) -> move(mine(req.param("id"), me), Collections.singletonList("2"), "1", "当前活动不能撤回")));
        server.get("api/activityBase/{id}/cancel", signedIn((req, me) -> move(mine(req.param("id"), me), SIGN_IN_OPEN, "8", "当前活动不能取消")));
        server.get("api/activityBase/{id}/delete", signedIn((req, me) -> {
            JsonObject p = mine(req.param("id"), me);
            if (p == null) return StubServer.fail("404", "活动不存在");
            if (SIGN_IN_OPEN.contains(str(p, "status"))) return StubServer.fail("400", "进行中的活动不能删除");
            server.store.remove("parties", "id", str(p, "id"));
            return null;
        }));
    }

    private Object save(JsonObject body, boolean submit, String me) {
        if (blank(body, "topic")) return StubServer.fail("400", "标题不能为空");
        if (submit) {
            for (String f : new String[]{"startTime", "endTime", "addressDes", "numberPeople", "type", "organization",
                    "contactUserId", "contactPhone", "imageUrl", "verticalImageUrl"}) {
                if (blank(body, f)) return StubServer.fail("400", "请完善活动信息");
            }
            if ("2".equals(str(body, "freeType")) && money(str(body, "cost")).signum() <= 0) {
                return StubServer.fail("400", "请输入正确收费金额");
            }
        }
        if (!blank(body, "startTime") && !blank(body, "endTime") && str(body, "endTime").compareTo(str(body, "startTime")) <= 0) {
            return StubServer.fail("400", "活动结束时间需晚于开始时间");
        }
        JsonObject p;
        if (blank(body, "activityID")) {
            p = new JsonObject();
            p.addProperty("creator", me);
            p.addProperty("praiseCount", "0");
            server.store.insert("parties", p);
        } else {
            p = mine(str(body, "activityID"), me);
            if (p == null) return StubServer.fail("404", "活动不存在");
            if (!Arrays.asList("1", "3", "8", "9").contains(str(p, "status"))) return StubServer.fail("400", "当前活动不能修改");
        }
        for (String f : FORM) {
            p.remove(f);
            if (body.has(f) && !body.get(f).isJsonNull()) p.addProperty(f, body.get(f).getAsString());
        }
        JsonObject type = find("sysDic", d -> "ACTIVITY_TYPE".equals(str(d, "type")) && str(d, "code").equals(str(p, "type")));
        p.addProperty("typeName", type == null ? "" : str(type, "name"));
        p.addProperty("status", submit ? "2" : "1");
        return str(p, "id");
    }

    private Object move(JsonObject p, List<String> from, String to, String refused) {
        if (p == null) return StubServer.fail("404", "活动不存在");
        if (!from.contains(str(p, "status"))) return StubServer.fail("400", refused);
        p.addProperty("status", to);
        return null;
    }

    // ---- 1. detail, likes and comments ----

    private void detail(StubServer server) {
        server.get("api/activityBase/{id}", req -> {
            JsonObject p = party(req.param("id"));
            return p == null ? StubServer.fail("404", "活动不存在") : detailOf(p, user(req) == null ? "" : str(user(req), "id"));
        });
        server.get("api/praise/{id}", signedIn((req, me) -> {
            JsonObject p = party(req.param("id"));
            if (p == null) return StubServer.fail("404", "活动不存在");
            if (!server.store.table("partyPraises").removeIf(x -> str(x, "activityId").equals(str(p, "id")) && me.equals(str(x, "userKey")))) {
                JsonObject x = new JsonObject();
                x.addProperty("activityId", str(p, "id"));
                x.addProperty("userKey", me);
                server.store.insert("partyPraises", x);
            }
            return praiseCount(p);
        }));
        server.get("api/comment/{id}", req -> page(newestFirst(where("partyComments", c -> str(c, "activityId").equals(req.param("id")))), req));
        server.post("api/comment/", signedIn((req, me) -> {
            JsonObject body = req.jsonObject();
            if (party(str(body, "activityId")) == null) return StubServer.fail("404", "活动不存在");
            if (blank(body, "content")) return StubServer.fail("400", "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("activityId", str(body, "activityId"));
            c.addProperty("nickName", name(user(req)));
            c.addProperty("content", str(body, "content"));
            c.addProperty("createTime", now());
            server.store.insert("partyComments", c);
            return null;
        }));
    }

    private JsonObject detailOf(JsonObject p, String me) {
        JsonObject d = item(p);
        for (String f : new String[]{"subtitle", "addressDes", "numberPeople", "typeName", "participantObj", "organization",
                "contactUserId", "contactPhone", "imageUrl", "detail", "cost", "freeType", "signIn", "applyStartTime",
                "urlStringShare", "shareImage"}) {
            if (p.has(f)) d.add(f, p.get(f));
        }
        List<JsonObject> applies = applies(str(p, "id"));
        d.addProperty("remainNumber", String.valueOf(toInt(str(p, "numberPeople"), 0) - applies.size()));
        JsonArray users = new JsonArray();
        for (JsonObject a : applies) {
            JsonObject u = new JsonObject();
            u.addProperty("avatar", str(a, "avatar"));
            users.add(u);
        }
        d.add("applyUserList", users);
        d.addProperty("praise", find("partyPraises", x -> str(x, "activityId").equals(str(p, "id")) && me.equals(str(x, "userKey"))) != null);
        d.addProperty("praiseCount", praiseCount(p));
        d.addProperty("signInButton", me.equals(str(p, "creator")) && "2".equals(str(p, "signIn"))
                && SIGN_IN_OPEN.contains(str(p, "status")));
        JsonObject mine = myApply(str(p, "id"), me);
        String reason = signUpRefusal(p, mine, applies.size());
        d.addProperty("hasSignUp", mine != null && !"UNPAID".equals(str(mine, "status")));
        d.addProperty("canSignUp", reason == null);
        if (reason != null) d.addProperty("noSignUpReason", reason);
        if (mine != null && "UNPAID".equals(str(mine, "status"))) d.addProperty("orderId", str(mine, "orderId"));
        return d;
    }

    /** Why "me" can't sign up for the party now, or null when they can. */
    private static String signUpRefusal(JsonObject p, JsonObject mine, int taken) {
        if (mine != null) return "UNPAID".equals(str(mine, "status")) ? "待支付" : "已报名";
        switch (str(p, "status")) {
            case "4":
                return taken >= toInt(str(p, "numberPeople"), 0) ? "名额已满" : null;
            case "4-1":
            case "5-1":
                return "报名未开始";
            case "5":
                return "报名已结束";
            case "6":
                return "活动进行中";
            case "7":
                return "活动已结束";
            case "8":
                return "活动已取消";
            default:
                return "暂未开放报名";
        }
    }

    // ---- 3. sign up, cancel, the organiser's lists ----

    private void apply(StubServer server) {
        server.post("api/apply/", signedIn((req, me) -> {
            JsonObject body = req.jsonObject();
            JsonObject p = party(str(body, "activityId"));
            if (p == null) return StubServer.fail("404", "活动不存在");
            if (blank(body, "nickName") || blank(body, "mobile")) return StubServer.fail("400", "请填写报名信息");
            String refused = signUpRefusal(p, myApply(str(p, "id"), me), applies(str(p, "id")).size());
            if (refused != null) return StubServer.fail("400", refused);
            JsonObject a = new JsonObject();
            a.addProperty("activityId", str(p, "id"));
            a.addProperty("userKey", me);
            for (String f : new String[]{"nickName", "mobile", "company", "position", "source"}) a.addProperty(f, str(body, f));
            a.addProperty("avatar", "");
            a.addProperty("createTime", now());
            BigDecimal cost = "1".equals(str(p, "freeType")) ? BigDecimal.ZERO : money(str(p, "cost"));
            a.addProperty("cost", cost.signum() > 0 ? cost.toPlainString() : "0");
            server.store.insert("partyApplies", a);
            if (cost.signum() <= 0) {
                a.addProperty("status", "APPLY_SUCCESS");
                return "-1";
            }
            JsonObject order = new JsonObject();
            order.addProperty("applyId", str(a, "id"));
            order.addProperty("amount", cost.toPlainString());
            order.addProperty("status", "UNPAID");
            server.store.insert("partyOrders", order);
            a.addProperty("status", "UNPAID");
            a.addProperty("orderId", str(order, "id"));
            return str(order, "id");
        }));
        server.get("api/apply/cancelApply/{id}", signedIn((req, me) -> {
            JsonObject a = myApply(req.param("id"), me);
            if (a == null) return StubServer.fail("400", "您未报名该活动");
            if (!"UNPAID".equals(str(a, "status")) && !"4".equals(str(party(req.param("id")), "status"))) {
                return StubServer.fail("400", "报名已截止，不能取消");
            }
            JsonObject order = server.store.find("partyOrders", "applyId", str(a, "id"));
            if (order != null && "PAID".equals(str(order, "status"))) {
                JsonObject user = user(req);
                user.addProperty("balance", money(str(user, "balance")).add(money(str(order, "amount"))).toPlainString());
                order.addProperty("status", "REFUNDED");
            } else if (order != null) {
                order.addProperty("status", "CANCELLED");
            }
            a.addProperty("status", "CANCELLED");
            return null;
        }));
        server.get("api/apply/listUser/{id}", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : applies(req.param("id"))) {
                JsonObject u = new JsonObject();
                u.addProperty("avatar", str(a, "avatar"));
                out.add(u);
            }
            return out;
        });
        server.get("api/apply/{id}", signedIn((req, me) -> {
            JsonObject p = mine(req.param("id"), me);
            if (p == null) return StubServer.fail("404", "活动不存在");
            List<JsonObject> applies = applies(str(p, "id"));
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : applies) {
                total = total.add(money(str(a, "cost")));
                JsonObject r = new JsonObject();
                for (String f : new String[]{"nickName", "mobile", "company", "position", "cost", "createTime"}) r.addProperty(f, str(a, f));
                rows.add(r);
            }
            JsonObject out = new JsonObject();
            out.addProperty("numberPeople", str(p, "numberPeople"));
            out.addProperty("applyNum", String.valueOf(applies.size()));
            out.addProperty("surplusNum", String.valueOf(toInt(str(p, "numberPeople"), 0) - applies.size()));
            out.addProperty("totalAmount", total.toPlainString());
            out.add("applys", page(newestFirst(rows), req));
            return out;
        }));
    }

    // ---- 3. paying a sign-up's order ----

    /** The pay paths are shared with other routes: an order that is not a sign-up's is passed on. */
    private void pay(StubServer server) {
        server.get("api/getPayParam", req -> {
            JsonObject order = server.store.find("partyOrders", "id", req.param("orderId", ""));
            if (order == null) return StubServer.PASS;
            if (!"UNPAID".equals(str(order, "status"))) return StubServer.fail("400", "订单不是待支付状态");
            if ("11".equals(req.param("payType"))) return StubServer.wxPayParams(str(order, "id"));
            return "out_trade_no=" + str(order, "id") + "&total_amount=" + str(order, "amount") + "&nonce=" + Long.toHexString(System.nanoTime());
        });
        server.post("api/payWithBalance", req -> {
            JsonObject body = req.jsonObject();
            JsonObject order = server.store.find("partyOrders", "id", str(body, "orderId"));
            if (order == null) return StubServer.PASS;
            if (!"UNPAID".equals(str(order, "status"))) return StubServer.fail("400", "订单不是待支付状态");
            JsonObject user = user(req);
            if (user == null) return StubServer.fail("401", "登录失效，请重新登录");
            if (blank(user, "payPassword")) return StubServer.fail("400", "请先设置支付密码");
            if (!str(user, "payPassword").equals(str(body, "payPassword"))) return StubServer.fail("400", "支付密码错误");
            BigDecimal balance = money(str(user, "balance"));
            BigDecimal amount = money(str(order, "amount"));
            if (balance.compareTo(amount) < 0) return StubServer.fail("400", "余额不足");
            user.addProperty("balance", balance.subtract(amount).toPlainString());
            order.addProperty("status", "PAID");
            JsonObject a = server.store.find("partyApplies", "id", str(order, "applyId"));
            if (a != null) a.addProperty("status", "APPLY_SUCCESS");
            return null;
        });
    }

    // ---- 4. sign-in overview and sheet ----

    private void signIn(StubServer server) {
        server.get("api/activityBase/qr/{id}", signedIn((req, me) -> {
            JsonObject p = mine(req.param("id"), me);
            if (p == null) return StubServer.fail("404", "活动不存在");
            List<JsonObject> applies = applies(str(p, "id"));
            List<JsonObject> signed = new ArrayList<>();
            for (JsonObject a : applies) if ("SIGN_IN".equals(str(a, "status"))) signed.add(signRow(a));
            JsonObject out = new JsonObject();
            out.addProperty("title", str(p, "topic"));
            out.addProperty("applyNum", String.valueOf(applies.size()));
            out.addProperty("signNum", String.valueOf(signed.size()));
            out.addProperty("notSignNum", String.valueOf(applies.size() - signed.size()));
            out.addProperty("activityQr", SIGN_CODE + str(p, "id"));
            out.add("applyVoList", page(signed, "1", req.param("rows")).get("list"));
            return out;
        }));
        server.post("api/scan", this::scanned);
        server.post("api/apply/{id}/list", signedIn((req, me) -> {
            JsonObject body = req.jsonObject();
            if (mine(req.param("id"), me) == null) return StubServer.fail("404", "活动不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : applies(req.param("id"))) if (str(a, "status").equals(str(body, "applyStatus"))) rows.add(signRow(a));
            return page(rows, str(body, "page"), str(body, "rows"));
        }));
    }

    /** A party's code scanned with the home page's scan (HomeRoutes passes it on): one of its applicants is signed in. */
    private Object scanned(Request req) {
        String code = req.param("qrData", "");
        if (!code.startsWith(SIGN_CODE)) return StubServer.PASS;
        JsonObject u = user(req);
        if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
        JsonObject p = party(code.substring(SIGN_CODE.length()));
        if (p == null) return StubServer.fail("404", "活动不存在");
        if (!"2".equals(str(p, "signIn"))) return StubServer.fail("400", "该活动无需签到");
        if (!SIGN_IN_OPEN.contains(str(p, "status"))) return StubServer.fail("400", "当前活动不能签到");
        JsonObject a = myApply(str(p, "id"), str(u, "id"));
        if (a == null || "UNPAID".equals(str(a, "status"))) return StubServer.fail("400", "您未报名该活动");
        boolean first = !"SIGN_IN".equals(str(a, "status"));
        if (first) {
            a.addProperty("status", "SIGN_IN");
            a.addProperty("signTime", now());
        }
        JsonObject data = new JsonObject();
        data.addProperty("special", true);
        data.addProperty("merchant", false);
        return StubServer.ok(first ? "签到成功" : "您已签到", data);
    }

    private static JsonObject signRow(JsonObject a) {
        JsonObject r = new JsonObject();
        r.addProperty("userName", str(a, "nickName"));
        r.addProperty("avater", str(a, "avatar"));
        for (String f : new String[]{"mobile", "company", "cost", "createTime", "source", "signTime"}) r.addProperty(f, str(a, f));
        r.addProperty("signStatusName", "SIGN_IN".equals(str(a, "status")) ? "已签到" : "未签到");
        return r;
    }

    // ---- helpers ----

    private JsonObject party(String id) {
        return server.store.find("parties", "id", id == null ? "" : id);
    }

    /** A party that the user published, or null. */
    private JsonObject mine(String id, String me) {
        JsonObject p = party(id);
        return p != null && me.equals(str(p, "creator")) ? p : null;
    }

    /** The sign-ups that hold a place: paid or free, signed in or not. */
    private List<JsonObject> applies(String activityId) {
        return where("partyApplies", a -> str(a, "activityId").equals(activityId)
                && ("APPLY_SUCCESS".equals(str(a, "status")) || "SIGN_IN".equals(str(a, "status"))));
    }

    /** The user's live sign-up for the party (waiting for payment included), or null. */
    private JsonObject myApply(String activityId, String me) {
        return find("partyApplies", a -> str(a, "activityId").equals(activityId) && me.equals(str(a, "userKey"))
                && !"CANCELLED".equals(str(a, "status")));
    }

    private boolean agreed(String code, String me) {
        return find("protocolAgreed", a -> str(a, "code").equals(code) && me.equals(str(a, "userKey"))) != null;
    }

    /** The seeded count of other users' likes, plus the likes given here. */
    private String praiseCount(JsonObject p) {
        return String.valueOf(toInt(str(p, "praiseCount"), 0) + where("partyPraises", x -> str(x, "activityId").equals(str(p, "id"))).size());
    }

    /** A handler that needs the signed-in user, with that user's id. */
    private interface UserHandler {
        Object handle(Request req, String me) throws Exception;
    }

    private StubServer.Handler signedIn(UserHandler handler) {
        return req -> {
            JsonObject u = user(req);
            return u == null ? StubServer.fail("401", "登录失效，请重新登录") : handler.handle(req, str(u, "id"));
        };
    }

    /** The signed-in user (AccountRoutes' table "users", by the token the app sent), or null. */
    private JsonObject user(Request req) {
        return req.token == null || req.token.isEmpty() ? null : server.store.find("users", "token", req.token);
    }

    private static String name(JsonObject user) {
        return str(user, "name").isEmpty() ? str(user, "nickname") : str(user, "name");
    }

    /** A party as the list rows read it. */
    private JsonObject item(JsonObject p) {
        JsonObject i = new JsonObject();
        for (String f : new String[]{"id", "topic", "status", "needApply", "verticalImageUrl"}) if (p.has(f)) i.add(f, p.get(f));
        i.addProperty("activityTime", str(p, "startTime") + " 至 " + str(p, "endTime"));
        i.addProperty("applyNumber", String.valueOf(applies(str(p, "id")).size()));
        return i;
    }

    private List<JsonObject> items(List<JsonObject> parties) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(parties)) out.add(item(p));
        return out;
    }

    private List<JsonObject> where(String table, java.util.function.Predicate<JsonObject> test) {
        return server.store.where(table, test);
    }

    private JsonObject find(String table, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = where(table, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>(records);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject page(List<JsonObject> records, Request req) {
        return page(records, req.param("page"), req.param("rows"));
    }

    private static JsonObject page(List<JsonObject> records, String page, String rows) {
        int p = toInt(page, 1);
        int n = toInt(rows, records.size());
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * n; i >= 0 && i < Math.min(records.size(), p * n); i++) list.add(records.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", String.valueOf(records.size()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(JsonObject o, String key) {
        return str(o, key).trim().isEmpty();
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
