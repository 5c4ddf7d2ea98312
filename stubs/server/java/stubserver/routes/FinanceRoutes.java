/*
 * Stand-in server routes (see StubServer): the company account's E-coin and fund records
 * and claiming an issued E-coin, a month of the user's account (BookingRoutes' bill, table fundRecords)
 * and one record's detail, recharge orders, refunds of the balance (held while the request is
 * pending, given back when it is cancelled), the trade password (set with an SMS code of AccountRoutes'
 * table "sms" or with the old password, checked later by payments), invoice headers, the orders
 * still to invoice, invoices applied for and their detail. The user is the one of table "users"
 * whose token the app sends. Records live in the store, seeded from data/finance.json: what a job
 * creates is what the lists show afterwards.
 *
 * WeChat Pay and Alipay can't pay here: a recharge order gets the parameters the app hands to their
 * SDKs and stays unpaid (status "0"), as no payment notice reaches this server.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;

/**
 * Wires four groups of handlers into the server: company account, recharge and refunds, trade
 * password, and invoices. `register` must store the server before any handler runs, because the
 * `me` and `mine` helpers read that field. Every handler first finds the user by the request's
 * token and replies with a 401 failure when there is none. Handlers change the store's JSON
 * objects in place, so later requests see the new balances, coin totals, statuses and invoice
 * links. Amounts go through `money`, where unparsable text counts as zero, and lists come back
 * through `page` as a total plus a slice.
 */
public class FinanceRoutes implements Routes {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A header's optional fields: the app reads each as text (signUrl without a null check). */
    private static final List<String> HEADER_FIELDS = Arrays.asList("dutyParagraph", "bankInfo", "cardNo", "regAddr", "phone", "signUrl");

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        companyAccount(server);
        recharge(server);
        tradePassword(server);
        invoices(server);
    }

    // ---- company account: records by month, E-coin claims ----

    private void companyAccount(StubServer server) {
        server.get("api/team/listCoinAcc", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            String type = req.param("type", "-1");
            List<JsonObject> mine = server.store.where("coinRecords", r -> str(r, "companyId").equals(str(u, "companyId")));
            Map<String, JsonObject> months = new LinkedHashMap<>();
            BigDecimal given = BigDecimal.ZERO, used = BigDecimal.ZERO, waiting = BigDecimal.ZERO;
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject r = mine.get(i);
                BigDecimal amount = money(str(r, "amount"));
                boolean coin = "1".equals(str(r, "account"));
                if ("2".equals(str(r, "contentType"))) {
                    given = given.add(amount);
                    if ("0".equals(str(r, "coinStatus"))) waiting = waiting.add(amount);
                } else if (coin && amount.signum() < 0) {
                    used = used.subtract(amount);
                }
                if (!"-1".equals(type) && !type.equals(str(r, "account"))) continue;
                JsonObject g = months.computeIfAbsent(str(r, "createTime").substring(0, 7), d -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("date", d);
                    n.addProperty("coin", "0");
                    n.addProperty("bal", "0");
                    n.add("dataList", new JsonArray());
                    return n;
                });
                String sum = coin ? "coin" : "bal";
                g.addProperty(sum, money(str(g, sum)).add(amount).toPlainString());
                g.getAsJsonArray("dataList").add(r);
            }
            JsonObject top = new JsonObject();
            top.addProperty("giveCount", given.toPlainString());
            top.addProperty("balance", money(str(u, "companyCoin")).toPlainString());
            top.addProperty("useCount", used.toPlainString());
            top.addProperty("usableCount", waiting.toPlainString());
            JsonObject data = new JsonObject();
            data.add("coinCount", top);
            data.add("pageInfo", page(new ArrayList<>(months.values()), req));
            return data;
        });
        server.get("api/team/saveCoin", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject r = server.store.find("coinRecords", "issueId", req.param("issueId", ""));
            if (r == null || !str(r, "companyId").equals(str(u, "companyId"))) return StubServer.fail("404", "E币不存在");
            if ("-1".equals(str(r, "coinStatus"))) return StubServer.fail("400", "E币已过期");
            if (!"0".equals(str(r, "coinStatus"))) return StubServer.fail("400", "E币已领取");
            r.addProperty("coinStatus", "1");
            u.addProperty("companyCoin", money(str(u, "companyCoin")).add(money(str(r, "amount"))).toPlainString());
            return null;
        });
    }

    // ---- recharge orders and refunds of the balance ----

    private void recharge(StubServer server) {
        server.post("api/recharge", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject body = req.jsonObject();
            BigDecimal amount = money(str(body, "amount"));
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(1000)) > 0) return StubServer.fail("400", "充值金额不正确");
            String payType = str(body, "payType");
            if (!"11".equals(payType) && !"12".equals(payType)) return StubServer.fail("400", "不支持的支付方式");
            JsonObject order = new JsonObject();
            order.addProperty("userId", str(u, "id"));
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("payType", payType);
            order.addProperty("status", "0");
            order.addProperty("createTime", now());
            server.store.insert("recharges", order);
            String code = "CZ" + str(order, "id");
            order.addProperty("orderCode", code);
            if ("12".equals(payType)) {
                return "out_trade_no=" + code + "&subject=账户充值&total_amount=" + amount.toPlainString();
            }
            return StubServer.wxPayParams(code);
        });
        server.post("api/accountInfo", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            String month = req.param("date", "");
            List<JsonObject> list = server.store.where("fundRecords", r -> str(r, "userId").equals(str(u, "id")) && str(r, "createTime").startsWith(month));
            java.util.Collections.reverse(list);
            BigDecimal person = BigDecimal.ZERO, company = BigDecimal.ZERO;
            for (JsonObject r : list) {
                BigDecimal amount = money(str(r, "amount"));
                if (amount.signum() >= 0) continue;
                if ("2".equals(str(r, "payType"))) company = company.subtract(amount);
                else person = person.subtract(amount);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userConsumption", person.toPlainString());
            data.addProperty("companyAmount", company.toPlainString());
            data.addProperty("companyCoin", money(str(u, "companyCoin")).toPlainString());
            data.add("pageInfo", page(list, req));
            return data;
        });
        server.get("api/order/orderInfo/{id}", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject r = server.store.find("fundRecords", "id", req.param("id", ""));
            if (r == null || !str(r, "userId").equals(str(u, "id"))) return StubServer.fail("404", "记录不存在");
            JsonObject order = server.store.find("meetingOrders", "id", str(r, "orderId"));
            JsonObject vo = new JsonObject();
            vo.addProperty("orderId", str(r, "orderId"));
            vo.addProperty("orderNo", order == null ? "" : str(order, "orderNo"));
            vo.addProperty("orderStatus", order == null ? "" : str(order, "status"));
            vo.addProperty("orderType", str(r, "typeName"));
            vo.addProperty("typeValue", str(r, "type"));
            vo.addProperty("payType", "2".equals(str(r, "payType")) ? "企业支付" : "个人账户");
            vo.addProperty("tranDetail", str(r, "typeName") + " " + str(r, "amount") + "元");
            vo.addProperty("transAmount", str(r, "amount"));
            vo.addProperty("createTime", str(r, "createTime"));
            vo.addProperty("refundTime", str(r, "createTime"));
            JsonObject data = new JsonObject();
            data.add("boardRoomVO", vo);
            data.add("showerVO", vo);
            return data;
        });
        server.post("api/refundApply", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject body = req.jsonObject();
            BigDecimal amount = money(str(body, "amount"));
            if (amount.signum() <= 0) return StubServer.fail("400", "退款金额不正确");
            if (amount.compareTo(money(str(u, "balance"))) > 0) return StubServer.fail("400", "退款金额不能大于账户余额");
            JsonObject r = new JsonObject();
            r.addProperty("userId", str(u, "id"));
            r.addProperty("applyTime", now());
            for (String f : Arrays.asList("accountName", "accountNo", "accountBank")) r.addProperty(f, str(body, f));
            r.addProperty("amount", amount.toPlainString());
            r.addProperty("status", "0");
            u.addProperty("balance", money(str(u, "balance")).subtract(amount).toPlainString());
            server.store.insert("refundApplies", r);
            return null;
        });
        server.get("api/accRefundApplyList", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            List<JsonObject> list = server.store.where("refundApplies", r -> str(r, "userId").equals(str(u, "id")));
            java.util.Collections.reverse(list);
            return list;
        });
        server.get("api/refundCancel", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject r = server.store.find("refundApplies", "id", req.param("id", ""));
            if (r == null || !str(r, "userId").equals(str(u, "id"))) return StubServer.fail("404", "退款申请不存在");
            if (!"0".equals(str(r, "status"))) return StubServer.fail("400", "退款申请已处理");
            r.addProperty("status", "3");
            u.addProperty("balance", money(str(u, "balance")).add(money(str(r, "amount"))).toPlainString());
            return null;
        });
    }

    // ---- trade password ----

    private void tradePassword(StubServer server) {
        server.post("api/checkPayPassword", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            if (str(u, "payPassword").isEmpty()) return StubServer.fail("400", "请先设置交易密码");
            return str(u, "payPassword").equals(req.param("password")) ? null : StubServer.fail("400", "交易密码错误");
        });
        server.post("api/setPayPassword", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            String password = req.param("newPassword", "");
            if (!password.matches("\\d{6}")) return StubServer.fail("400", "请输入6位数字密码");
            if (!password.equals(req.param("rePassword"))) return StubServer.fail("400", "两次密码不一致");
            if (req.param("oldPassword") != null) {
                if (!req.param("oldPassword").equals(str(u, "payPassword"))) return StubServer.fail("400", "原交易密码错误");
            } else if (!server.store.table("sms").removeIf(s -> str(s, "mobile").equals(str(u, "mobile"))
                    && "SET_PAYPASSWORD".equals(str(s, "type")) && str(s, "code").equals(req.param("validateCode")))) {
                return StubServer.fail("400", "验证码错误");
            }
            u.addProperty("payPassword", password);
            u.addProperty("hasPayPassword", true);
            return null;
        });
    }

    // ---- invoices: headers, orders to invoice, invoices ----

    private void invoices(StubServer server) {
        server.get("api/memberInvoice/listVbrks", req -> {
            JsonObject u = me(req);
            return u == null ? signIn() : page(mine("invoiceHeaders", u, r -> true), req);
        });
        server.get("api/memberInvoice/vbrkInfoDetail", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject h = server.store.find("invoiceHeaders", "id", req.param("id", ""));
            return h == null || !str(h, "userId").equals(str(u, "id")) ? StubServer.fail("404", "发票抬头不存在") : h;
        });
        server.post("api/memberInvoice/save", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject body = req.jsonObject();
            String missing = missing(body);
            if (missing != null) return StubServer.fail("400", missing);
            JsonObject h;
            if (body.has("id")) {
                h = server.store.find("invoiceHeaders", "id", str(body, "id"));
                if (h == null || !str(h, "userId").equals(str(u, "id"))) return StubServer.fail("404", "发票抬头不存在");
                for (String f : HEADER_FIELDS) h.remove(f);
            } else {
                h = new JsonObject();
                h.addProperty("userId", str(u, "id"));
                server.store.insert("invoiceHeaders", h);
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!"id".equals(e.getKey())) h.add(e.getKey(), e.getValue());
            for (String f : HEADER_FIELDS) if (!h.has(f)) h.addProperty(f, "");
            return str(h, "id");
        });
        server.get("api/memberInvoice/listUnInvoiced", req -> {
            JsonObject u = me(req);
            return u == null ? signIn() : page(mine("invoiceOrders", u, o -> str(o, "invoiceId").isEmpty() && kind(req).test(o)), req);
        });
        server.get("api/memberInvoice/invoices", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            List<JsonObject> list = mine("invoices", u, i -> kind(req).test(i));
            java.util.Collections.reverse(list);
            return page(list, req);
        });
        server.get("api/memberInvoice/invoiceDetail", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject i = server.store.find("invoices", "id", req.param("id", ""));
            return i == null || !str(i, "userId").equals(str(u, "id")) ? StubServer.fail("404", "发票不存在") : i;
        });
        server.post("api/memberInvoice/apply", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject body = req.jsonObject();
            String missing = missing(body);
            if (missing == null && "1".equals(str(body, "invoiceCarrier")) && str(body, "email").isEmpty()) missing = "请填写邮箱地址";
            if (missing == null && "2".equals(str(body, "invoiceCarrier")) && str(body, "sendAddr").isEmpty()) missing = "请填写邮寄地址";
            if (missing != null) return StubServer.fail("400", missing);
            List<JsonObject> orders = new ArrayList<>();
            for (String id : str(body, "bussIds").split(",")) {
                JsonObject o = server.store.find("invoiceOrders", "orderId", id.trim());
                if (o == null || !str(o, "userId").equals(str(u, "id"))) return StubServer.fail("404", "订单不存在");
                if (!str(o, "invoiceId").isEmpty()) return StubServer.fail("400", "订单已开票");
                orders.add(o);
            }
            JsonObject invoice = body.deepCopy();
            invoice.remove("bussIds");
            invoice.addProperty("userId", str(u, "id"));
            invoice.addProperty("createUserName", str(u, "name"));
            invoice.addProperty("createTime", now());
            invoice.addProperty("status", "0");
            invoice.addProperty("statusName", "开票中");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray lines = new JsonArray();
            for (JsonObject o : orders) {
                total = total.add(money(str(o, "payAmount")));
                JsonObject line = new JsonObject();
                line.addProperty("orderCode", str(o, "orderCode"));
                line.addProperty("orderTime", str(o, "orderTime"));
                lines.add(line);
            }
            invoice.addProperty("totalAmount", total.setScale(2).toPlainString());
            invoice.add("orders", lines);
            if (orders.size() > 0) invoice.addProperty("source", str(orders.get(0), "source"));
            server.store.insert("invoices", invoice);
            for (JsonObject o : orders) o.addProperty("invoiceId", str(invoice, "id"));
            return str(invoice, "id");
        });
    }

    /** The orders or invoices a list asks for: parking (type 2), a meter's (type 3 with meterId), else the others. */
    private static Predicate<JsonObject> kind(Request req) {
        String type = req.param("type", "");
        if ("2".equals(type)) return o -> "park".equals(str(o, "source"));
        if ("3".equals(type)) return o -> "meter".equals(str(o, "source")) && str(o, "meterId").equals(req.param("meterId", ""));
        return o -> str(o, "source").isEmpty();
    }

    /** The first required field of an invoice header left empty, as the app's own checks word it; null when complete. */
    private static String missing(JsonObject h) {
        if (str(h, "name").isEmpty()) return "1".equals(str(h, "type")) ? "请填写公司名称" : "请填写姓名";
        if ("1".equals(str(h, "type")) && str(h, "dutyParagraph").isEmpty()) return "请填写公司税号";
        return null;
    }

    // ---- helpers ----

    private List<JsonObject> mine(String table, JsonObject u, Predicate<JsonObject> test) {
        return server.store.where(table, r -> str(r, "userId").equals(str(u, "id")) && test.test(r));
    }

    /** A page of records as {list, total} by the request's page and rows (1-based page). */
    private static JsonObject page(List<JsonObject> all, Request req) {
        int page = Math.max(1, number(req.param("page"), 1));
        int rows = Math.max(1, number(req.param("rows"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        return out;
    }

    private JsonObject me(Request req) {
        return req.token == null || req.token.isEmpty() ? null : server.store.find("users", "token", req.token);
    }

    private static StubServer.Reply signIn() {
        return StubServer.fail("401", "请先登录");
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String str(JsonObject o, String f) {
        if (o == null || !o.has(f) || o.get(f).isJsonNull()) return "";
        JsonElement e = o.get(f);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
