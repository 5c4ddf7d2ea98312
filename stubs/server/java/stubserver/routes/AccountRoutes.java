/*
 * Stand-in server routes (see StubServer): accounts (SMS codes, register, login by
 * password or code, forgotten and changed password, change of mobile, logout, cancel), the user's
 * data (getUserInfo, updateUserInfo, avatar), the start (boot page, version), face checks, WeChat
 * login and binding, share texts and the AI assistant.
 *
 * A sent SMS code is kept in table "sms" ({mobile, type, code}) until it is used; users are kept in
 * table "users" with their password and, once logged in, a token that the app sends back.
 */
package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

public class AccountRoutes implements Routes {
    private final Random random = new Random();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.post("api/captcha/sendSms", this::sendSms);
        server.post("api/captcha/validateSms", req -> {
            // checked only: the register or password step after it uses the code up
            if (!server.store.table("sms").stream().anyMatch(sent(req.param("mobile"), req.param("type"), req.param("validateCode")))) {
                return StubServer.fail("500", "验证码错误");
            }
            return StubServer.ok("验证成功", null);
        });
        server.get("api/check/register/mobile", req -> user(req.param("mobile")) == null
                ? StubServer.ok(null) : StubServer.fail("500", "该手机号已注册"));
        server.post("api/login", this::login);
        server.post("api/register", this::registerUser);
        server.post("api/forgetPassword", req -> {
            JsonObject u = user(req.param("mobile"));
            if (u == null) return StubServer.fail("500", "该手机号未注册");
            if (!useCode(req.param("mobile"), "FIND_PASSWORD", req.param("validCode"))) return StubServer.fail("500", "验证码错误");
            u.addProperty("password", req.param("newPassword", req.param("password")));
            return StubServer.ok("密码重置成功", null);
        });
        server.post("api/update-password", req -> {
            JsonObject u = current(req);
            if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
            if (!u.get("password").getAsString().equals(req.param("password"))) return StubServer.fail("500", "旧密码错误");
            u.addProperty("password", req.param("newPassword"));
            return StubServer.ok(null);
        });
        server.post("api/check_mobile", req -> useCode(req.param("mobile"), "UPDATE_MOBILE", req.param("validCode"))
                ? StubServer.ok(null) : StubServer.fail("500", "验证码错误"));
        server.post("api/change_mobile", this::changeMobile);
        server.post("api/logout", req -> {
            JsonObject u = current(req);
            if (u != null) u.remove("token");
            return StubServer.ok(null);
        });
        server.get("api/userCancel", req -> {
            JsonObject u = current(req);
            if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
            server.store.remove("users", "id", u.get("id").getAsString());
            return StubServer.ok("注销成功", null);
        });
        server.get("api/getUserInfo", req -> {
            JsonObject u = current(req);
            return u == null ? StubServer.fail("401", "登录失效，请重新登录") : view(u);
        });
        server.post("api/updateUserInfo", req -> {
            JsonObject u = current(req);
            if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
            for (Map.Entry<String, JsonElement> e : req.jsonObject().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("password") && !e.getKey().equals("token")) u.add(e.getKey(), e.getValue());
            }
            return StubServer.ok(null);
        });
        server.post("api/updateAvatar", req -> {
            JsonObject u = current(req);
            if (u == null || req.files.isEmpty()) return StubServer.fail("500", "上传失败");
            String url = server.url() + "files/" + req.files.values().iterator().next();
            u.addProperty("avatar", url);
            return url;
        });
        server.get("api/base/bootPage", req -> first("boot_page"));
        // the files whose addresses the server hands out: what was uploaded under that name, else no such file
        server.get("files/{name}", req -> server.uploads.containsKey(req.param("name")) ? StubServer.raw(server.uploads.get(req.param("name"))) : StubServer.PASS);
        server.post("api/version/update", req -> first("version"));
        server.get("api/console/getBanner", req -> first("mine_banner"));
        // face checks
        server.get("api/getFaceToken", req -> current(req) == null ? StubServer.fail("401", "登录失效，请重新登录") : "face-" + UUID.randomUUID());
        server.get("api/getFaceVerifyToken", req -> {
            if (current(req) == null) return StubServer.fail("401", "登录失效，请重新登录");
            JsonObject t = new JsonObject();
            t.addProperty("token", "verify-" + UUID.randomUUID());
            return server.store.insert("face_verify", t).get("token").getAsString();
        });
        // the face cloud (face.manager.APIService): a picture sent under an issued verify token matches
        server.post("face/match", req -> {
            JsonObject reply = new JsonObject();
            boolean issued = server.store.find("face_verify", "token", req.param("verify_token", "")) != null;
            reply.addProperty("success", issued && !empty(req.param("image")));
            if (!issued) reply.addProperty("message", "verify_token无效");
            else if (empty(req.param("image"))) reply.addProperty("message", "请上传照片");
            return StubServer.raw(reply);
        });
        server.post("api/submitFaceUser", req -> empty(req.param("id_name")) || empty(req.param("id_no"))
                ? StubServer.fail("500", "请填写姓名和证件号") : StubServer.ok(null));
        server.post("api/verify", req -> {
            JsonObject u = current(req);
            if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
            if (empty(req.param("name")) || empty(req.param("idNo"))) return StubServer.fail("500", "认证信息不全");
            u.addProperty("name", req.param("name"));
            u.addProperty("idNo", req.param("idNo"));
            u.addProperty("verified", true);
            return StubServer.ok(null);
        });
        server.post("api/loginWithFace", req -> {
            JsonObject u = server.store.find("users", "lockToken", req.param("lockToken", ""));
            return u == null ? StubServer.fail("500", "人脸登录失败") : loggedIn(u);
        });
        // WeChat: an authorization code names the WeChat account; one bound to a user logs it in
        server.post("api/wx/miniapp/weChatLogin", req -> {
            if (empty(req.param("code"))) return StubServer.fail("500", "微信授权失败");
            // Unlike WeChat, where a login code works only once, expires within minutes and is
            // exchanged by the server for the account's openid, this route uses the code itself as
            // the account's key, so a code bound once logs the same user in each time it is sent.
            JsonObject u = server.store.find("users", "wechatCode", req.param("code"));
            if (u != null) return loggedIn(u);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("bindTicket", "bind-" + req.param("code"));
            return ticket;
        });
        server.post("api/wx/miniapp/weChatBind", req -> {
            String ticket = req.param("bindTicket", "");
            if (!ticket.startsWith("bind-")) return StubServer.fail("500", "微信绑定凭证无效");
            if (!useCode(req.param("phoneNum"), "WECHATBIND", req.param("validCode"))) return StubServer.fail("500", "验证码错误");
            JsonObject u = user(req.param("phoneNum"));
            if (u == null) u = newUser(req.param("phoneNum"), "");
            u.addProperty("wechatCode", ticket.substring(5));
            return StubServer.ok("登录成功", loggedIn(u));
        });
        server.get("api/invite/share", req -> {
            JsonObject share = server.store.find("share", "id", req.param("id", ""));
            return share == null ? StubServer.fail("500", "分享内容不存在") : share;
        });
        server.get("api/getChannelPrem", req -> {
            JsonObject u = current(req);
            JsonObject data = new JsonObject();
            data.addProperty("ai", u != null && u.has("ai") && u.get("ai").getAsBoolean());
            data.addProperty("ttlock", u != null && u.has("ttlock") && u.get("ttlock").getAsBoolean());
            return data;
        });
        server.get("api/epark/auth-code", req -> {
            JsonObject u = current(req);
            if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
            JsonObject data = new JsonObject();
            data.addProperty("authCode", "ai-" + u.get("id").getAsString() + "-" + UUID.randomUUID());
            return data;
        });
    }

    private Object sendSms(Request req) {
        String mobile = req.param("mobile", "");
        String type = req.param("type", "");
        if (!mobile.matches("1\\d{10}")) return StubServer.fail("500", "请输入正确的手机号");
        boolean registered = user(mobile) != null;
        if ("REGIST".equals(type) && registered) return StubServer.fail("500", "该手机号已注册");
        if (("LOGIN".equals(type) || "FIND_PASSWORD".equals(type)) && !registered) return StubServer.fail("500", "该手机号未注册");
        server.store.table("sms").removeIf(s -> s.get("mobile").getAsString().equals(mobile) && s.get("type").getAsString().equals(type));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("type", type);
        sms.addProperty("code", String.format("%04d", random.nextInt(10000)));
        server.store.insert("sms", sms);
        return StubServer.ok("验证码已发送", null);
    }

    private Object login(Request req) {
        if ("2".equals(req.param("type"))) {
            JsonObject u = user(req.param("phoneNum"));
            if (u == null) return StubServer.fail("500", "该手机号未注册");
            if (!useCode(req.param("phoneNum"), "LOGIN", req.param("validCode"))) return StubServer.fail("500", "验证码错误");
            return loggedIn(u);
        }
        JsonObject u = user(req.param("userName"));
        if (u == null || !u.get("password").getAsString().equals(req.param("password"))) return StubServer.fail("500", "账号或密码错误");
        return loggedIn(u);
    }

    private Object registerUser(Request req) {
        String mobile = req.param("phoneNum", "");
        if (user(mobile) != null) return StubServer.fail("500", "该手机号已注册");
        if (empty(req.param("password")) || !req.param("password").equals(req.param("repeatPassword"))) return StubServer.fail("500", "两次密码不相同");
        if (!useCode(mobile, "REGIST", req.param("validCode"))) return StubServer.fail("500", "验证码错误");
        return loggedIn(newUser(mobile, req.param("password")));
    }

    private Object changeMobile(Request req) {
        JsonObject u = current(req);
        if (u == null) return StubServer.fail("401", "登录失效，请重新登录");
        String newMobile = req.param("newMobile", "");
        if (user(newMobile) != null) return StubServer.fail("500", "该手机号已注册");
        if (!useCode(newMobile, "UPDATE_MOBILE", req.param("validCode"))) return StubServer.fail("500", "验证码错误");
        u.addProperty("mobile", newMobile);
        u.addProperty("username", newMobile);
        return StubServer.ok(null);
    }

    /** Takes a sent code: true (and the code is used up) when it matches the last one sent. */
    private boolean useCode(String mobile, String type, String code) {
        return server.store.table("sms").removeIf(sent(mobile, type, code));
    }

    private static java.util.function.Predicate<JsonObject> sent(String mobile, String type, String code) {
        return s -> code != null && s.get("mobile").getAsString().equals(mobile)
                && s.get("type").getAsString().equals(type) && s.get("code").getAsString().equals(code);
    }

    private JsonObject newUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("username", mobile);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        return server.store.insert("users", u);
    }

    private Object loggedIn(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString());
        return view(u);
    }

    private JsonObject user(String mobile) {
        return mobile == null ? null : server.store.find("users", "mobile", mobile);
    }

    private JsonObject current(Request req) {
        return empty(req.token) ? null : server.store.find("users", "token", req.token);
    }

    /**
     * The user as the app reads it (UserDto): everything but the password, and whether company pay
     * can be used, decided as BookingRoutes' company pay decides it (the company's E-coin and balance
     * together above zero).
     */
    private static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.addProperty("canUseCompanyPay", money(u, "companyCoin").add(money(u, "companyBalance")).signum() > 0);
        return v;
    }

    private static BigDecimal money(JsonObject u, String field) {
        try {
            return new BigDecimal(u.get(field).getAsString().trim());
        } catch (RuntimeException none) {
            return BigDecimal.ZERO;
        }
    }

    private JsonObject first(String table) {
        return server.store.table(table).isEmpty() ? null : server.store.table(table).get(0);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
