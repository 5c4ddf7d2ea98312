/*
 * Stand-in server routes (see StubServer): meeting rooms and their time slots, bookings
 * and meeting-room orders, cancelling, evaluation, bills, paying a merchant by scanned code, and
 * paying an order from the signed-in user's balance or company account (E-coin first, then the
 * company balance); the user is the one of table "users" whose token the app sends. Records live in the store, seeded
 * from data/bookings.json: what a booking creates is what the order list shows, and every payment or
 * refund lands in the bill (table fundRecords).
 *
 * WeChat Pay and Alipay can't pay here: getPayParam only hands out the parameters the app passes
 * to their SDKs. Payment paths that other routes share (getPayParam, payWithBalance, order/delete,
 * holdEvalLottery) answer for meeting-room orders and pass any other order on (StubServer.PASS).
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;
import stubserver.StubServer;

public class BookingRoutes implements Routes {
    /** Statuses of an order that holds its room: awaiting approval, unpaid, paid, in use. */
    private static final List<String> HOLDING = java.util.Arrays.asList("-1", "0", "1", "8", "9");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Minutes an unpaid order waits for its payment. */
    private static final long PAY_MINUTES = 15;

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        rooms(server);
        booking(server);
        payment(server);
        orders(server);
        evaluation(server);
        bills(server);
    }

    // ---- rooms and their free time ----

    private void rooms(StubServer server) {
        server.get("api/console/sys-dic/meetingParts/type", req -> server.store.table("meetingDictionary").get(0));
        server.post("api/meeting/list", req -> {
            JsonObject body = req.jsonObject();
            String date = str(body, "meetingDate");
            if (parseDate(date) == null) return StubServer.fail("400", "请选择日期");
            List<String> parts = strings(body.get("partList"));
            List<String> types = strings(body.get("meetingType"));
            int people = minPeople(str(body, "personNumStr"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : server.store.table("meetingRooms")) {
                if (!blank(body, "roomId") && !str(body, "roomId").equals(str(room, "id"))) continue;
                if (!strings(room.get("partList")).containsAll(parts)) continue;
                if (!types.isEmpty() && !types.contains(str(room, "meetingType"))) continue;
                if (toInt(str(room, "seatNum")) < people) continue;
                out.add(withUsedTimes(room, date));
            }
            return Store.array(out);
        });
        server.get("api/meeting/getMeetingSubject", req -> server.store.table("meetingSubjects").get(0));
    }

    /** A copy of the room with the times already held on the date, whole and split at noon. */
    private JsonObject withUsedTimes(JsonObject room, String date) {
        JsonObject r = room.deepCopy();
        JsonArray all = new JsonArray();
        JsonArray am = new JsonArray();
        JsonArray pm = new JsonArray();
        for (JsonObject o : holding(str(room, "id"), date)) {
            JsonObject used = new JsonObject();
            used.addProperty("start", str(o, "startTimeStr"));
            used.addProperty("end", str(o, "endTimeStr"));
            all.add(used);
            (minutes(str(o, "startTimeStr")) < 12 * 60 ? am : pm).add(used);
        }
        r.add("usedTimeList", all);
        r.add("usedTimeList_am", am);
        r.add("usedTimeList_pm", pm);
        r.addProperty("usedFlag", false);
        return r;
    }

    private List<JsonObject> holding(String roomId, String date) {
        return server.store.where("meetingOrders", o -> str(o, "roomId").equals(roomId)
                && str(o, "meetingDate").equals(date) && HOLDING.contains(status(o)));
    }

    // ---- booking ----

    private void booking(StubServer server) {
        server.post("api/meeting/preBooking", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            Object quote = quote(req.jsonObject());
            return quote instanceof JsonObject ? confirm((JsonObject) quote, u) : quote;
        });
        server.post("api/meeting/create", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject body = req.jsonObject();
            Object quote = quote(body);
            if (!(quote instanceof JsonObject)) return quote;
            JsonObject q = (JsonObject) quote;
            JsonObject room = server.store.find("meetingRooms", "id", str(q, "roomId"));
            boolean approval = "2".equals(str(room, "bookableRoomType")) || "3".equals(str(room, "bookableRoomType"));
            boolean company = "1".equals(str(body, "useCompanyPay"));
            BigDecimal amount = money(str(q, "amount"));
            if (company && !approval && companyFunds(u).compareTo(amount) < 0) return StubServer.fail("400", "企业账户余额不足");
            JsonObject order = new JsonObject();
            order.addProperty("userId", str(u, "id"));
            for (String f : new String[]{"roomId", "meetingDate", "startTimeStr", "endTimeStr", "hours"}) order.addProperty(f, str(q, f));
            for (String f : new String[]{"name", "floor", "meetingType", "imageUrl", "address", "price", "priceUnit", "bookableRoomType", "meetingPosition"}) {
                order.addProperty("name".equals(f) ? "roomName" : f, str(room, f));
            }
            order.addProperty("subject", blank(body, "subject") ? "会议" : str(body, "subject"));
            order.addProperty("remark", str(body, "remark").isEmpty() ? str(body, "BookingRemark") : str(body, "remark"));
            order.addProperty("totalAmount", amount.toPlainString());
            order.addProperty("createTime", LocalDateTime.now().format(STAMP));
            order.addProperty("status", approval ? "-1" : "0");
            order.addProperty("evaluateFlag", "0");
            order.addProperty("evalLottery", room.has("evalLottery") && room.get("evalLottery").getAsBoolean());
            order.add("invitedList", new JsonArray());
            server.store.insert("meetingOrders", order);
            order.addProperty("orderNo", "MO" + str(order, "id"));
            if (company && !approval) payFromCompany(order, u);
            return str(order, "id");
        });
        server.get("api/meeting/bookingSuccInfo", req -> {
            JsonObject o = order(req.param("meetingId"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsName", str(o, "roomName"));
            goods.addProperty("place", str(o, "address") + " " + str(o, "floor") + "层");
            goods.addProperty("bookableRoomType", str(o, "bookableRoomType"));
            goods.addProperty("dutyDateTime", scope(o));
            JsonObject ord = new JsonObject();
            ord.addProperty("orderId", str(o, "id"));
            ord.addProperty("orderCode", str(o, "orderNo"));
            ord.addProperty("paymount", str(o, "totalAmount"));
            ord.addProperty("payType", str(o, "payType"));
            ord.addProperty("createTime", str(o, "createTime"));
            JsonObject data = new JsonObject();
            data.add("bookingSuccGoods", goods);
            data.add("bookingSuccOrder", ord);
            return data;
        });
    }

    /**
     * Checks a booking request (room, date, a free time in the future of at least the room's
     * minimum) and prices it; returns the quote or the failure reply.
     */
    private Object quote(JsonObject body) {
        JsonObject room = server.store.find("meetingRooms", "id", str(body, "roomId"));
        if (room == null) return StubServer.fail("404", "会议室不存在");
        LocalDate date = parseDate(str(body, "meetingDate"));
        int start = minutes(str(body, "startTimeStr"));
        int end = minutes(str(body, "endTimeStr"));
        if (date == null || start < 0 || end < 0 || start >= end) return StubServer.fail("400", "请选择预订时段");
        if (date.atStartOfDay().plusMinutes(start).isBefore(LocalDateTime.now())) return StubServer.fail("400", "预订时段已过");
        BigDecimal hours = BigDecimal.valueOf(end - start).divide(BigDecimal.valueOf(60), 2, BigDecimal.ROUND_HALF_UP);
        if (hours.compareTo(money(str(room, "minHours"))) < 0) return StubServer.fail("400", "最少预订" + str(room, "minHours") + "小时");
        for (JsonObject o : holding(str(room, "id"), str(body, "meetingDate"))) {
            if (start < minutes(str(o, "endTimeStr")) && minutes(str(o, "startTimeStr")) < end) return StubServer.fail("400", "该时段已被预订");
        }
        JsonObject q = new JsonObject();
        q.addProperty("roomId", str(room, "id"));
        q.addProperty("meetingDate", str(body, "meetingDate"));
        q.addProperty("startTimeStr", str(body, "startTimeStr"));
        q.addProperty("endTimeStr", str(body, "endTimeStr"));
        q.addProperty("hours", hours.stripTrailingZeros().toPlainString());
        q.addProperty("amount", money(str(room, "price")).multiply(hours).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return q;
    }

    /** The confirm page's view of a quote: room, time, price and what each account can pay. */
    private JsonObject confirm(JsonObject q, JsonObject u) {
        JsonObject room = server.store.find("meetingRooms", "id", str(q, "roomId"));
        BigDecimal amount = money(str(q, "amount"));
        BigDecimal coin = money(str(u, "companyCoin"));
        BigDecimal usedCoin = coin.min(amount);
        JsonObject d = new JsonObject();
        for (String f : new String[]{"address", "floor", "meetingType", "price", "priceUnit", "priceStr", "imageUrl"}) d.addProperty(f, str(room, f));
        d.addProperty("roomName", str(room, "name"));
        d.addProperty("amount", str(q, "amount"));
        d.addProperty("payAmount", str(q, "amount"));
        d.addProperty("originalPrice", str(q, "amount"));
        d.addProperty("memPrice", str(q, "amount"));
        d.addProperty("allHours", str(q, "hours") + "小时");
        d.addProperty("dateStr", str(q, "meetingDate") + " " + str(q, "startTimeStr") + "-" + str(q, "endTimeStr"));
        d.addProperty("comanyCoin", coin.toPlainString());
        d.addProperty("companyBalance", money(str(u, "companyBalance")).toPlainString());
        d.addProperty("usedComanyCoin", usedCoin.toPlainString());
        d.addProperty("usedCompanyBalance", amount.subtract(usedCoin).toPlainString());
        d.addProperty("balance", money(str(u, "balance")).toPlainString());
        d.addProperty("canUseCompanyPay", companyFunds(u).signum() > 0);
        d.addProperty("enoughCompanyPay", companyFunds(u).compareTo(amount) >= 0);
        return d;
    }

    // ---- paying an order ----

    private void payment(StubServer server) {
        server.get("api/getOrderInfo", req -> {
            JsonObject o = order(req.param("orderId"));
            if (o == null) return StubServer.PASS;
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject user = new JsonObject();
            for (String f : new String[]{"balance", "companyCoin", "companyBalance"}) user.addProperty(f, money(str(u, f)).toPlainString());
            JsonObject d = new JsonObject();
            d.addProperty("payAmount", str(o, "totalAmount"));
            d.addProperty("payRemainSec", String.valueOf(remainSec(o)));
            d.add("userInfo", user);
            return d;
        });
        server.get("api/getPayParam", req -> {
            JsonObject o = order(req.param("orderId"));
            if (o == null) return StubServer.PASS;
            if (!"0".equals(status(o))) return StubServer.fail("400", "订单不是待支付状态");
            if ("11".equals(req.param("payType"))) return StubServer.wxPayParams(str(o, "orderNo"));
            // Unlike an Alipay app-pay order string, which carries app_id, method, biz_content and
            // a signature that the Alipay SDK needs, this one holds only the trade number, amount
            // and subject, unsigned and not URL-encoded.
            return "out_trade_no=" + str(o, "orderNo") + "&total_amount=" + str(o, "totalAmount") + "&subject=" + str(o, "roomName");
        });
        server.post("api/payWithBalance", req -> {
            JsonObject body = req.jsonObject();
            JsonObject o = order(str(body, "orderId"));
            JsonObject m = o == null ? server.store.find("merchantOrders", "id", str(body, "orderId")) : null;
            if (o == null && m == null) return StubServer.PASS;
            if (!"0".equals(o != null ? status(o) : str(m, "status"))) return StubServer.fail("400", "订单不是待支付状态");
            JsonObject user = me(req);
            if (user == null) return signIn();
            if (blank(user, "payPassword")) return StubServer.fail("400", "请先设置支付密码");
            if (!str(user, "payPassword").equals(str(body, "payPassword"))) return StubServer.fail("400", "支付密码错误");
            BigDecimal amount = money(str(o != null ? o : m, "totalAmount"));
            BigDecimal balance = money(str(user, "balance"));
            if (balance.compareTo(amount) < 0) return StubServer.fail("402", "余额不足，当前余额" + balance.toPlainString() + "元");
            user.addProperty("balance", balance.subtract(amount).toPlainString());
            (o != null ? o : m).addProperty("userId", str(user, "id"));
            if (o != null) {
                paid(o, "个人账户", "1");
                bill(o, "6", "会议室预订", 1, amount.negate());
            } else {
                m.addProperty("status", "1");
                bill(m, "9", "扫码支付-" + str(m, "merchantName"), 1, amount.negate());
            }
            return null;
        });
        server.post("api/payWithCompanyBalance", req -> {
            JsonObject o = order(str(req.jsonObject(), "orderId"));
            if (o == null) return StubServer.PASS;
            if (!"0".equals(status(o))) return StubServer.fail("400", "订单不是待支付状态");
            JsonObject u = me(req);
            if (u == null) return signIn();
            if (companyFunds(u).compareTo(money(str(o, "totalAmount"))) < 0) return StubServer.fail("400", "企业账户余额不足");
            payFromCompany(o, u);
            return null;
        });
        server.get("api/merchant/info", req -> {
            JsonObject m = server.store.find("merchants", "id", req.param("merchantId", ""));
            return m == null ? StubServer.fail("404", "商户不存在") : m;
        });
        server.post("api/merchant/order", req -> {
            JsonObject body = req.jsonObject();
            JsonObject m = server.store.find("merchants", "id", str(body, "merchantId"));
            if (m == null) return StubServer.fail("404", "商户不存在");
            BigDecimal amount = money(str(body, "amount")).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (amount.signum() <= 0) return StubServer.fail("400", "请输入付款金额");
            JsonObject o = new JsonObject();
            o.addProperty("merchantId", str(m, "id"));
            o.addProperty("merchantName", str(m, "name"));
            o.addProperty("totalAmount", amount.toPlainString());
            o.addProperty("memo", str(body, "memo"));
            o.addProperty("status", "0");
            o.addProperty("createTime", LocalDateTime.now().format(STAMP));
            server.store.insert("merchantOrders", o);
            JsonObject d = new JsonObject();
            d.addProperty("orderId", str(o, "id"));
            d.addProperty("amount", amount.toPlainString());
            return d;
        });
        server.post("api/setPayPassword", req -> {
            JsonObject body = req.jsonObject();
            if (body.has("newPassword")) return StubServer.PASS; // the trade password screens: FinanceRoutes
            String password = blank(body, "payPassword") ? str(body, "password") : str(body, "payPassword");
            if (!password.matches("\\d{6}")) return StubServer.fail("400", "请输入6位数字密码");
            JsonObject u = me(req);
            if (u == null) return signIn();
            u.addProperty("payPassword", password);
            u.addProperty("hasPayPassword", true);
            return null;
        });
    }

    /** Pays an order from the company account, E-coin first and the balance for the rest. */
    private void payFromCompany(JsonObject o, JsonObject u) {
        BigDecimal amount = money(str(o, "totalAmount"));
        BigDecimal coin = money(str(u, "companyCoin")).min(amount);
        u.addProperty("companyCoin", money(str(u, "companyCoin")).subtract(coin).toPlainString());
        u.addProperty("companyBalance", money(str(u, "companyBalance")).subtract(amount.subtract(coin)).toPlainString());
        o.addProperty("userId", str(u, "id"));
        o.addProperty("usedCompanyCoin", coin.toPlainString());
        paid(o, "企业支付", "2");
        bill(o, "6", "会议室预订", 2, amount.negate());
    }

    private void paid(JsonObject o, String payType, String payTypeCode) {
        o.addProperty("status", "1");
        o.addProperty("payType", payType);
        o.addProperty("payTypeCode", payTypeCode);
        o.addProperty("payTime", LocalDateTime.now().format(STAMP));
    }

    // ---- the order list, detail, cancelling and deleting ----

    private void orders(StubServer server) {
        server.get("api/listMeetingOrderInfo", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            List<String> wanted = req.params.get("status");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(server.store.table("meetingOrders"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (str(o, "userId").equals(str(u, "id")) && (wanted == null || wanted.contains(status(o)))) rows.add(listItem(o));
            }
            return page(rows, req.param("page"), req.param("rows"));
        });
        server.get("api/order/detials", req -> {
            JsonObject o = order(req.param("orderId"));
            return o == null ? StubServer.fail("404", "订单不存在") : detail(o);
        });
        server.get("api/order/cancle", req -> {
            JsonObject o = order(req.param("orderId"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            if (!"0".equals(status(o)) && !"-1".equals(status(o))) return StubServer.fail("400", "该订单不能取消");
            o.addProperty("status", "4");
            return null;
        });
        server.get("api/order/delete", req -> {
            JsonObject o = order(req.param("orderId"));
            if (o == null) return StubServer.PASS;
            if (HOLDING.contains(status(o))) return StubServer.fail("400", "进行中的订单不能删除");
            server.store.remove("meetingOrders", "id", str(o, "id"));
            return null;
        });
        server.get("api/preRetreat", req -> {
            JsonObject o = order(req.param("orderId"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            String status = status(o);
            JsonObject d = new JsonObject();
            if ("9".equals(status) || "6".equals(status)) {
                d.addProperty("status", "3");
                d.addProperty("title", "会议已开始");
                d.addProperty("context", "会议已开始，无法取消");
                return d;
            }
            if (!HOLDING.contains(status)) return StubServer.fail("400", "该订单不能取消");
            if ("0".equals(req.param("cancelType"))) {
                boolean paid = "1".equals(status) || "8".equals(status);
                d.addProperty("status", paid ? "2" : "1");
                d.addProperty("title", "确认取消预订吗？");
                d.addProperty("context", paid ? "取消后已付的" + str(o, "totalAmount") + "元将原路退回" : "取消后会议室将被释放");
                return d;
            }
            retreat(o);
            d.addProperty("status", "0");
            d.addProperty("title", "取消成功");
            d.addProperty("context", "");
            return d;
        });
        server.get("api/retreat", req -> {
            JsonObject o = order(req.param("orderId"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            if (!HOLDING.contains(status(o)) || "9".equals(status(o))) return StubServer.fail("400", "该订单不能取消");
            retreat(o);
            return null;
        });
    }

    /** Cancels an order; what was paid goes back to the account that paid it. */
    private void retreat(JsonObject o) {
        String was = status(o);
        o.addProperty("status", "4");
        if (!"1".equals(was) && !"8".equals(was)) return;
        BigDecimal amount = money(str(o, "totalAmount"));
        boolean company = "2".equals(str(o, "payTypeCode"));
        JsonObject u = server.store.find("users", "id", str(o, "userId"));
        if (u == null) return;
        if (company) {
            BigDecimal coin = money(str(o, "usedCompanyCoin"));
            u.addProperty("companyCoin", money(str(u, "companyCoin")).add(coin).toPlainString());
            u.addProperty("companyBalance", money(str(u, "companyBalance")).add(amount.subtract(coin)).toPlainString());
        } else {
            u.addProperty("balance", money(str(u, "balance")).add(amount).toPlainString());
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("deductInfo", "0.00");
        refund.addProperty("refundInfo", amount.toPlainString());
        refund.addProperty("refundTime", LocalDateTime.now().format(STAMP));
        refund.addProperty("remark", company ? "退回企业账户" : "退回个人账户");
        o.add("refundInfo", refund);
        bill(o, "4", "会议室退款", company ? 2 : 1, amount);
    }

    private JsonObject listItem(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", toInt(str(o, "id")));
        r.addProperty("status", status(o));
        for (String f : new String[]{"evaluateFlag", "evalLotteryId", "roomName", "meetingType", "floor", "totalAmount", "address", "imageUrl"}) r.addProperty(f, str(o, f));
        r.addProperty("evalLottery", o.has("evalLottery") && o.get("evalLottery").getAsBoolean());
        r.addProperty("meetingDateStr", scope(o));
        r.addProperty("allHours", str(o, "hours") + "小时");
        return r;
    }

    private JsonObject detail(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "orderNo", "roomId", "roomName", "imageUrl", "totalAmount", "createTime", "payTime", "price", "payType",
                "bookableRoomType", "meetingType", "floor", "address", "meetingPosition", "evaluateFlag"}) d.addProperty(f, str(o, f));
        d.addProperty("orderStatus", status(o));
        d.addProperty("title", str(o, "subject"));
        d.addProperty("topPayType", str(o, "payType"));
        d.addProperty("discountAmount", str(o, "usedCompanyCoin"));
        d.addProperty("payAmount", str(o, "totalAmount"));
        d.addProperty("originalPrice", str(o, "totalAmount"));
        d.addProperty("memPrice", str(o, "totalAmount"));
        d.addProperty("scopeTime", scope(o));
        d.addProperty("startTime", millis(o, "startTimeStr"));
        d.addProperty("endTime", millis(o, "endTimeStr"));
        d.addProperty("duration", str(o, "hours") + "小时");
        d.addProperty("allHours", str(o, "hours") + "小时");
        d.addProperty("payRemainSec", String.valueOf(remainSec(o)));
        d.addProperty("projectName", str(o, "address"));
        d.addProperty("canEdit", false);
        if (o.has("evaluation")) {
            JsonObject e = o.getAsJsonObject("evaluation");
            d.addProperty("content", str(e, "otherResult"));
            d.addProperty("starLevel", str(e, "starLevel"));
        }
        d.add("invitedList", o.has("invitedList") ? o.get("invitedList") : new JsonArray());
        if (o.has("refundInfo")) d.add("refundInfo", o.get("refundInfo"));
        return d;
    }

    // ---- evaluating a finished meeting ----

    private void evaluation(StubServer server) {
        server.get("api/preMeetingEvaluate", req -> {
            JsonObject o = order(req.param("id"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            if (!"6".equals(status(o)) || !"0".equals(str(o, "evaluateFlag"))) return StubServer.fail("400", "该订单不能评价");
            return Store.array(server.store.table("meetingEvaluateItems"));
        });
        server.post("api/saveMeetingEvaluate", req -> {
            JsonObject body = req.jsonObject();
            JsonObject o = order(str(body, "id"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            if (!"6".equals(status(o)) || !"0".equals(str(o, "evaluateFlag"))) return StubServer.fail("400", "该订单不能评价");
            JsonArray result = body.has("result") && body.get("result").isJsonArray() ? body.getAsJsonArray("result") : new JsonArray();
            if (result.size() != server.store.table("meetingEvaluateItems").size()) return StubServer.fail("400", "请完成所有评价后再提交");
            int stars = 0;
            for (JsonElement e : result) {
                int star = money(str(e.getAsJsonObject(), "selectStarNumer")).intValue();
                if (star < 1 || star > toInt(str(e.getAsJsonObject(), "starNum"))) return StubServer.fail("400", "请完成所有评价后再提交");
                stars += star;
            }
            JsonObject evaluation = new JsonObject();
            evaluation.add("items", result);
            evaluation.addProperty("otherResult", str(body, "otherResult"));
            evaluation.addProperty("starLevel", String.valueOf(Math.round((double) stars / result.size())));
            o.add("evaluation", evaluation);
            o.addProperty("evaluateFlag", "1");
            JsonObject d = new JsonObject();
            d.addProperty("info", "评价成功");
            d.addProperty("evalLottery", o.has("evalLottery") && o.get("evalLottery").getAsBoolean());
            return d;
        });
        server.post("api/add/comment", req -> {
            JsonObject body = req.jsonObject();
            JsonObject o = order(str(body, "orderId"));
            if (o == null) return StubServer.fail("404", "订单不存在");
            if (!"6".equals(status(o)) || !"0".equals(str(o, "evaluateFlag"))) return StubServer.fail("400", "该订单不能评价");
            int star = toInt(str(body, "starLevel"));
            if (star < 1 || star > 5) return StubServer.fail("400", "请先对我们做出评价哦");
            JsonObject evaluation = new JsonObject();
            evaluation.add("items", new JsonArray());
            evaluation.add("labels", body.has("labels") ? body.get("labels") : new JsonArray());
            evaluation.addProperty("otherResult", str(body, "content"));
            evaluation.addProperty("starLevel", String.valueOf(star));
            o.add("evaluation", evaluation);
            o.addProperty("evaluateFlag", "1");
            return null;
        });
        server.get("api/getMeetingEvaluate", req -> {
            JsonObject o = order(req.param("id"));
            if (o == null || !o.has("evaluation")) return StubServer.fail("404", "暂无评价");
            JsonObject e = o.getAsJsonObject("evaluation");
            JsonObject d = new JsonObject();
            d.add("workOrderAssess", e.get("items"));
            d.addProperty("evaluateRemark", str(e, "otherResult"));
            return d;
        });
        server.get("api/serverWorkOrder/holdEvalLottery", req -> {
            if (!"meetingOrder".equals(req.param("type"))) return StubServer.PASS;
            JsonObject o = order(req.param("orderId"));
            if (o == null || !"1".equals(str(o, "evaluateFlag")) || !o.get("evalLottery").getAsBoolean()) return StubServer.fail("400", "该订单没有评价奖励");
            if (!blank(o, "evalLotteryId")) return StubServer.fail("400", "奖励已领取");
            o.addProperty("evalLotteryId", "meetingOrder" + str(o, "id"));
            return "评价奖励已发放至微信零钱";
        });
    }

    // ---- bills ----

    private void bills(StubServer server) {
        server.get("api/getCountBillType", req -> Store.array(server.store.table("billTypes")));
        server.post("api/newListFundRecord", req -> {
            JsonObject u = me(req);
            if (u == null) return signIn();
            JsonObject body = req.jsonObject();
            String type = str(body, "type");
            Map<String, List<JsonObject>> months = new LinkedHashMap<>();
            List<JsonObject> records = server.store.table("fundRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                if (!str(r, "userId").equals(str(u, "id")) || !type.isEmpty() && !type.equals(str(r, "type"))) continue;
                months.computeIfAbsent(str(r, "createTime").substring(0, 7), k -> new ArrayList<>()).add(r);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
                BigDecimal person = BigDecimal.ZERO;
                BigDecimal companyMoney = BigDecimal.ZERO;
                for (JsonObject r : m.getValue()) {
                    BigDecimal amount = money(str(r, "amount"));
                    if (amount.signum() >= 0) continue;
                    if (r.get("payType").getAsInt() == 2) companyMoney = companyMoney.add(amount.negate());
                    else person = person.add(amount.negate());
                }
                JsonObject g = new JsonObject();
                g.addProperty("time", m.getKey().replace("-", "年") + "月");
                g.addProperty("userConsumption", person.toPlainString());
                g.addProperty("companyAmount", companyMoney.toPlainString());
                g.addProperty("companyCoin", money(str(u, "companyCoin")).toPlainString());
                g.add("fundRecordData", Store.array(m.getValue()));
                groups.add(g);
            }
            return page(groups, str(body, "page"), str(body, "rows"));
        });
    }

    /** Writes one line of the bill. */
    private void bill(JsonObject o, String type, String typeName, int payType, BigDecimal amount) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", str(o, "userId"));
        r.addProperty("orderId", str(o, "id"));
        r.addProperty("type", type);
        r.addProperty("typeName", typeName);
        r.addProperty("payType", payType);
        r.addProperty("amount", amount.toPlainString());
        r.addProperty("createTime", LocalDateTime.now().format(STAMP));
        server.store.insert("fundRecords", r);
    }

    // ---- helpers ----

    private JsonObject order(String id) {
        return id == null ? null : server.store.find("meetingOrders", "id", id);
    }

    /**
     * The order's status as of now: a paid meeting is in use from its start and finished from its
     * end; an unpaid one times out when its payment time or its start has passed.
     */
    private String status(JsonObject o) {
        String s = str(o, "status");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = at(o, "startTimeStr");
        LocalDateTime end = at(o, "endTimeStr");
        if (start == null || end == null) return s;
        if (("1".equals(s) || "8".equals(s) || "9".equals(s)) && !now.isBefore(end)) s = "6";
        else if (("1".equals(s) || "8".equals(s)) && !now.isBefore(start)) s = "9";
        else if ("0".equals(s) && (remainSec(o) <= 0 || !now.isBefore(start))) s = "3";
        else if ("-1".equals(s) && !now.isBefore(start)) s = "5";
        if (!s.equals(str(o, "status"))) o.addProperty("status", s);
        return s;
    }

    private long remainSec(JsonObject o) {
        if (!"0".equals(str(o, "status"))) return 0;
        LocalDateTime created = LocalDateTime.parse(str(o, "createTime"), STAMP);
        return Math.max(0, Duration.between(LocalDateTime.now(), created.plusMinutes(PAY_MINUTES)).getSeconds());
    }

    private static String scope(JsonObject o) {
        return str(o, "meetingDate") + " " + str(o, "startTimeStr") + "-" + str(o, "endTimeStr");
    }

    private static LocalDateTime at(JsonObject o, String timeField) {
        LocalDate d = parseDate(str(o, "meetingDate"));
        int m = minutes(str(o, timeField));
        return d == null || m < 0 ? null : d.atStartOfDay().plusMinutes(m);
    }

    private static long millis(JsonObject o, String timeField) {
        LocalDateTime t = at(o, timeField);
        return t == null ? 0 : t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The signed-in user: the one whose token the app sent, or null. */
    private JsonObject me(Request req) {
        return req.token == null || req.token.isEmpty() ? null : server.store.find("users", "token", req.token);
    }

    private static StubServer.Reply signIn() {
        return StubServer.fail("401", "请先登录");
    }

    private static BigDecimal companyFunds(JsonObject u) {
        return money(str(u, "companyCoin")).add(money(str(u, "companyBalance")));
    }

    /** The smallest head count a filter like "10-20人" or "20人以上" asks for; 0 for none. */
    private static int minPeople(String filter) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)").matcher(filter == null ? "" : filter);
        if (!m.find()) return 0;
        return filter.contains("以下") ? 0 : Integer.parseInt(m.group(1));
    }

    private static JsonObject page(List<JsonObject> rows, String page, String size) {
        int p = Math.max(1, toInt(page));
        int n = toInt(size) > 0 ? toInt(size) : 10;
        JsonObject out = new JsonObject();
        out.add("list", Store.array(rows.subList(Math.min(rows.size(), (p - 1) * n), Math.min(rows.size(), p * n))));
        out.addProperty("total", rows.size());
        out.addProperty("page", p);
        return out;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    /** Minutes into the day of a time "H:mm" ("24:00" ends the day), or -1. */
    private static int minutes(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(s == null ? "" : s);
        if (!m.matches()) return -1;
        int v = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        return Integer.parseInt(m.group(2)) < 60 && v <= 24 * 60 ? v : -1;
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(JsonObject o, String f) {
        return str(o, f).isEmpty();
    }

    private static String str(JsonObject o, String f) {
        if (o == null || !o.has(f) || o.get(f).isJsonNull()) return "";
        JsonElement e = o.get(f);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
