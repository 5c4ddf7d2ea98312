/*
 * Stand-in server routes (see StubServer): feedback and work orders, printing, energy
 * accounts and recharge, community energy meters, parking, rental information, workstations,
 * flexible memberships and their orders, member cards and NFC cards. Records live in the store,
 * seeded from data/services.json, so what a screen creates or changes is what it lists afterwards.
 *
 * The NFC card reader is a device: its record (table nfcReaders) holds the card last held to it
 * (presentedCard); a scanned bind finishes once a card is there.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import stubserver.Request;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Store;

public class ServiceRoutes implements Routes {
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        workOrders(server);
        printing(server);
        energy(server);
        communityMeters(server);
        parking(server);
        rental(server);
        workstations(server);
        memberships(server);
        cards(server);
    }

    // ---- 1. feedback and work orders ----

    private static final String[][] ORDER_TYPES = {{"1", "报修"}, {"2", "建议"}, {"3", "投诉"}};
    private static final String[][] ORDER_STATUS = {{"1", "待受理"}, {"2", "处理中"}, {"4", "已完成"}, {"7", "已关闭"}};

    private void workOrders(StubServer server) {
        server.get("api/serverWorkOrder/list", req -> {
            String type = req.param("type", "0");
            return page(newestFirst(where("workOrders", o -> inTab(o, type))), req.param("page"), req.param("rows"));
        });
        server.post("api/serverWorkOrder/save", req -> {
            JsonObject body = req.jsonObject();
            if (blank(body, "title") || blank(body, "workOrderMark")) return StubServer.fail("400", "请填写工单标题和描述");
            JsonObject space = server.store.find("spaces", "id", str(body, "projectId"));
            if (space == null) return StubServer.fail("400", "请选择社区");
            String code = str(body, "workOrderType");
            JsonObject order = new JsonObject();
            order.addProperty("workOrderTypeCode", code);
            order.addProperty("workOrderType", name(ORDER_TYPES, code));
            order.addProperty("title", str(body, "title"));
            order.addProperty("workOrderMark", str(body, "workOrderMark"));
            order.addProperty("projectId", str(space, "id"));
            order.addProperty("projectName", str(space, "name"));
            order.add("companyImgList", body.has("companyImg") ? body.get("companyImg") : new JsonArray());
            order.addProperty("createTime", now());
            order.addProperty("hasLottery", false);
            order.addProperty("holdLottery", false);
            order.addProperty("evalLottery", false);
            order.addProperty("flag", false);
            order.add("allNodes", new JsonArray());
            order.add("newWorkOrderHis", new JsonArray());
            setStatus(order, "1", "提交工单");
            server.store.insert("workOrders", order);
            order.addProperty("workOrderNo", "WO" + str(order, "id"));
            return str(order, "id");
        });
        server.get("api/serverWorkOrder/getInfo", req -> found(server.store.find("workOrders", "id", req.param("id", "")), "工单不存在"));
        server.post("api/console/workOrder/addRemark", req -> {
            JsonObject body = req.jsonObject();
            JsonObject order = server.store.find("workOrders", "id", str(body, "id"));
            if (order == null) return StubServer.fail("404", "工单不存在");
            if (blank(body, "remark")) return StubServer.fail("400", "请输入内容");
            JsonObject his = new JsonObject();
            his.addProperty("title", "reminder".equals(str(body, "type")) ? "催办" : "回复");
            his.addProperty("content", str(body, "remark"));
            his.addProperty("userName", "我");
            his.addProperty("createTime", now());
            his.add("imageUrlList", body.has("courseImg") ? body.get("courseImg") : new JsonArray());
            order.getAsJsonArray("newWorkOrderHis").add(his);
            return null;
        });
        server.post("api/console/workOrder/updateStatus", req -> {
            JsonObject body = req.jsonObject();
            JsonObject order = server.store.find("workOrders", "id", str(body, "id"));
            if (order == null) return StubServer.fail("404", "工单不存在");
            if ("7".equals(str(order, "statusCode")) || "4".equals(str(order, "statusCode"))) return StubServer.fail("400", "工单已结束");
            order.addProperty("updateInfo", str(body, "remark"));
            setStatus(order, str(body, "code"), "关闭工单");
            return null;
        });
        server.get("api/serverWorkOrder/preEvaluate", req -> {
            if (server.store.find("workOrders", "id", req.param("id", "")) == null) return StubServer.fail("404", "工单不存在");
            return copies(server.store.table("evaluateItems"));
        });
        server.post("api/serverWorkOrder/saveEvaluate", req -> {
            JsonObject body = req.jsonObject();
            JsonObject order = server.store.find("workOrders", "id", str(body, "id"));
            if (order == null) return StubServer.fail("404", "工单不存在");
            if (!"4".equals(str(order, "statusCode")) || order.get("flag").getAsBoolean()) return StubServer.fail("400", "该工单不能评价");
            JsonArray result = body.has("result") ? body.getAsJsonArray("result") : new JsonArray();
            float stars = 0;
            for (JsonElement e : result) stars += Float.parseFloat(str(e.getAsJsonObject(), "selectStarNumer"));
            JsonObject eval = new JsonObject();
            eval.addProperty("description", str(body, "otherResult"));
            eval.addProperty("selectStarNumer", result.size() == 0 ? "0" : String.valueOf(Math.round(stars / result.size())));
            order.add("firstEval", eval);
            order.add("workOrderAssess", result);
            order.addProperty("evaluateRemark", str(body, "otherResult"));
            order.addProperty("flag", true);
            JsonObject reply = new JsonObject();
            reply.addProperty("info", "评价成功");
            reply.addProperty("evalLottery", order.get("evalLottery").getAsBoolean());
            return reply;
        });
        server.get("api/serverWorkOrder/holdLottery", req -> {
            JsonObject order = server.store.find("workOrders", "id", req.param("id", ""));
            if (order == null || !order.get("hasLottery").getAsBoolean()) return StubServer.fail("400", "该工单没有奖励");
            if (order.get("holdLottery").getAsBoolean()) return StubServer.fail("400", "奖励已领取");
            order.addProperty("holdLottery", true);
            return "奖励已发放至微信零钱";
        });
        server.get("api/serverWorkOrder/holdEvalLottery", req -> {
            JsonObject order = server.store.find("workOrders", "id", req.param("orderId", ""));
            if (order == null || !order.get("evalLottery").getAsBoolean()) return StubServer.fail("400", "该工单没有评价奖励");
            if (!blank(order, "evalLotteryId")) return StubServer.fail("400", "奖励已领取");
            order.addProperty("evalLotteryId", req.param("type", "") + str(order, "id"));
            return "评价奖励已发放至微信零钱";
        });
        server.get("api/checkWxBind", req -> server.store.table("wxBind").get(0).get("bound").getAsBoolean());
        server.post("api/batFileUploadJson", req -> {
            JsonArray urls = new JsonArray();
            for (String file : req.files.values()) urls.add(server.url() + "files/" + file);
            return urls;
        });
    }

    private static boolean inTab(JsonObject order, String type) {
        String code = str(order, "statusCode");
        switch (type) {
            case "1": return "1".equals(code) || "2".equals(code);
            case "2": return "4".equals(code) && !order.get("flag").getAsBoolean();
            case "3": return "7".equals(code) || "4".equals(code) && order.get("flag").getAsBoolean();
            default: return true;
        }
    }

    private static void setStatus(JsonObject order, String code, String node) {
        order.addProperty("statusCode", code);
        order.addProperty("status", name(ORDER_STATUS, code));
        order.addProperty("updateTime", now());
        JsonObject step = new JsonObject();
        step.addProperty("name", node);
        step.addProperty("userName", "我");
        step.addProperty("time", now());
        order.getAsJsonArray("allNodes").add(step);
    }

    // ---- 2. printing ----

    private void printing(StubServer server) {
        server.post("api/receive/list", req -> {
            JsonObject body = req.jsonObject();
            List<JsonObject> jobs = newestFirst(where("printJobs", o -> str(o, "jobOutTime").startsWith(str(body, "time"))));
            JsonObject data = new JsonObject();
            data.addProperty("a3ColorSurfaceCount", sum(jobs, "A3", "colorSurfaceCount"));
            data.addProperty("a3MonoSurfaceCount", sum(jobs, "A3", "monoSurfaceCount"));
            data.addProperty("a4ColorSurfaceCount", sum(jobs, "A4", "colorSurfaceCount"));
            data.addProperty("a4MonoSurfaceCount", sum(jobs, "A4", "monoSurfaceCount"));
            data.addProperty("totalPrice", money(jobs, "price"));
            data.addProperty("message", jobs.isEmpty() ? "暂无打印记录" : "");
            data.add("resultList", page(jobs, str(body, "page"), str(body, "rows")));
            return data;
        });
        server.get("api/team/getCompanyPrintInfo", req -> {
            List<JsonObject> jobs = newestFirst(where("printJobs", o -> str(o, "jobOutTime").startsWith(req.param("date", ""))));
            JsonObject stat = new JsonObject();
            stat.addProperty("a4MonoCount", sum(jobs, "A4", "monoSurfaceCount"));
            stat.addProperty("a4ColorCount", sum(jobs, "A4", "colorSurfaceCount"));
            stat.addProperty("a3MonoCount", sum(jobs, "A3", "monoSurfaceCount"));
            stat.addProperty("a3ColorCount", sum(jobs, "A3", "colorSurfaceCount"));
            stat.addProperty("a4PageCount", String.valueOf(Integer.parseInt(sum(jobs, "A4", "monoSurfaceCount")) + Integer.parseInt(sum(jobs, "A4", "colorSurfaceCount"))));
            stat.addProperty("a3PageCount", String.valueOf(Integer.parseInt(sum(jobs, "A3", "monoSurfaceCount")) + Integer.parseInt(sum(jobs, "A3", "colorSurfaceCount"))));
            stat.addProperty("monthPrintCount", String.valueOf(jobs.size()));
            stat.addProperty("monthConsumeCount", money(jobs, "price"));
            JsonObject data = new JsonObject();
            data.add("printStatic", stat);
            data.add("dataList", page(jobs, req.param("page"), req.param("rows")));
            return data;
        });
    }

    private static String sum(List<JsonObject> jobs, String paper, String field) {
        int n = 0;
        for (JsonObject o : jobs) if (paper.equals(str(o, "paperType"))) n += Integer.parseInt(str(o, field));
        return String.valueOf(n);
    }

    private static String money(List<JsonObject> records, String field) {
        double n = 0;
        for (JsonObject o : records) n += Double.parseDouble(str(o, field));
        return String.format(Locale.US, "%.2f", n);
    }

    // ---- 3. energy accounts and recharge ----

    private static final String[][] PAY_TYPES = {{"BANK", "银行卡"}, {"WXPAY", "微信"}, {"ALIPAY", "支付宝"}};

    private void energy(StubServer server) {
        server.get("api/meter/list", req -> server.store.table("energyRooms"));
        server.get("api/meter/detail/{roomId}", req -> {
            JsonObject room = server.store.find("energyRooms", "roomId", req.param("roomId"));
            if (room == null) return StubServer.fail("404", "房间不存在");
            JsonObject data = new JsonObject();
            data.add("monthUseDataList", room.get("monthUse"));
            data.add("roomBillDataList", room.get("bills"));
            return data;
        });
        server.get("api/meter/listRechargeApply", req -> newestFirst(where("energyRecharge", o -> str(o, "roomId").equals(req.param("roomId", "")))));
        server.post("api/meter/rechargeApply", req -> {
            JsonObject body = req.jsonObject();
            JsonObject room = server.store.find("energyRooms", "roomId", str(body, "roomId"));
            if (room == null) return StubServer.fail("404", "房间不存在");
            double money;
            try {
                money = Double.parseDouble(str(body, "money"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) return StubServer.fail("400", "充值金额不正确");
            if (!body.has("attachments") || body.getAsJsonArray("attachments").size() == 0) return StubServer.fail("400", "请上传支付截图");
            JsonObject apply = new JsonObject();
            apply.addProperty("roomId", str(room, "roomId"));
            apply.addProperty("roomName", str(room, "roomName"));
            apply.addProperty("type", str(room, "type"));
            apply.addProperty("money", String.format(Locale.US, "%.2f", money));
            apply.addProperty("payTypeStr", name(PAY_TYPES, str(body, "payType")));
            apply.add("attachments", body.get("attachments"));
            apply.addProperty("status", "APPLY");
            apply.addProperty("statusStr", "待审核");
            apply.addProperty("createTime", now());
            return str(server.store.insert("energyRecharge", apply), "id");
        });
        server.post("api/meter/cancelRechargeApply", req -> {
            JsonObject apply = server.store.find("energyRecharge", "id", str(req.jsonObject(), "id"));
            if (apply == null) return StubServer.fail("404", "申请不存在");
            if (!"APPLY".equals(str(apply, "status"))) return StubServer.fail("400", "该申请不能取消");
            apply.addProperty("status", "CANCEL");
            apply.addProperty("statusStr", "已取消");
            return null;
        });
    }

    // ---- 4. community energy meters ----

    private void communityMeters(StubServer server) {
        server.get("api/meterData/meterDataList", req -> where("meterData", o -> str(o, "month").equals(req.param("month", ""))
                && str(o, "type").equals(req.param("type", "")) && str(o, "name").contains(req.param("name", ""))));
        server.post("api/meterData/meterList", req -> {
            JsonObject body = req.jsonObject();
            return wrapped(page(where("meters", o -> str(o, "name").contains(str(body, "name"))
                    && (blank(body, "channel") || str(o, "channel").equals(str(body, "channel")))), str(body, "current"), str(body, "size")));
        });
        server.post("api/meterData/companyList", req -> {
            JsonObject body = req.jsonObject();
            return wrapped(page(where("meterCompanies", o -> str(o, "name").contains(str(body, "name"))), str(body, "current"), str(body, "size")));
        });
        server.post("api/meterData/meterAdjustList", req -> adjustList(req.jsonObject(), o -> true));
        server.post("api/meterData/comAdjustList", req -> adjustList(req.jsonObject(), o -> !blank(o, "companyId")));
        server.get("api/meterData/meterAdjustInfo", req -> found(server.store.find("meterRecords", "id", req.param("id", "")), "记录不存在"));
        server.post("api/meterData/meterAdjust", req -> {
            JsonObject body = req.jsonObject();
            JsonObject meter = server.store.find("meters", "id", str(body, "meterId"));
            if (meter == null) return StubServer.fail("400", "请选择表具");
            if (blank(body, "num")) return StubServer.fail("400", "请输入读数");
            JsonObject record = body.deepCopy();
            // The normal-meter form sends no type: its readings are kept as type 0, as the seeded one is.
            if (blank(record, "type")) record.addProperty("type", "0");
            // Every kept record carries fileUrl, empty when no photo was sent (as the seeded one).
            if (blank(record, "fileUrl")) record.addProperty("fileUrl", "");
            record.addProperty("meterName", str(meter, "name"));
            JsonObject company = server.store.find("meterCompanies", "id", str(body, "companyId"));
            if (company != null) record.addProperty("companyName", str(company, "name"));
            record.addProperty("status", "0");
            record.addProperty("createTime", now());
            return str(server.store.insert("meterRecords", record), "id");
        });
        server.get("api/meterData/adjustPass", req -> {
            JsonObject record = server.store.find("meterRecords", "id", req.param("id", ""));
            if (record == null) return StubServer.fail("404", "记录不存在");
            if (!"0".equals(str(record, "status"))) return StubServer.fail("400", "记录已处理");
            record.addProperty("status", req.param("status", ""));
            return null;
        });
    }

    private Object adjustList(JsonObject body, Predicate<JsonObject> scope) {
        List<JsonObject> records = newestFirst(where("meterRecords", o -> scope.test(o)
                && str(o, "meterName").contains(str(body, "meterName"))
                && (blank(body, "bussType") || str(o, "bussType").equals(str(body, "bussType")))));
        return wrapped(page(records, str(body, "current"), str(body, "size")));
    }

    // ---- 5. parking ----

    private void parking(StubServer server) {
        server.get("api/spacePark/ownSpaceParks", req -> where("parkSpaces", o -> str(o, "parkType").equals(req.param("type", ""))));
        server.post("api/spacePark/computeParks", req -> {
            JsonObject quote = quote(req.jsonObject());
            return quote.has("error") ? StubServer.fail("400", str(quote, "error")) : quote;
        });
        server.post("api/spacePark/orderParks/{type}", req -> {
            JsonObject body = req.jsonObject();
            JsonObject quote = quote(body);
            if (quote.has("error")) return StubServer.fail("400", str(quote, "error"));
            JsonObject apply = new JsonObject();
            // The path carries the pay type (1 free, 2 paid, 3 company voucher); the park type is the spaces'.
            apply.addProperty("parkType", str(quote.getAsJsonArray("detail").get(0).getAsJsonObject(), "parkType"));
            apply.addProperty("createTime", now());
            apply.addProperty("totalAmount", quote.get("totalAmount").getAsString());
            apply.add("detail", quote.get("detail"));
            apply.addProperty("payPhoto", str(body, "payPhoto"));
            apply.addProperty("statusName", quote.get("totalAmount").getAsDouble() > 0 ? "待付款" : "待提交");
            server.store.insert("parkApplies", apply);
            apply.addProperty("orderId", str(apply, "id"));
            return str(apply, "orderId");
        });
        server.get("api/spacePark/submitProcess", req -> {
            JsonObject apply = server.store.find("parkApplies", "orderId", req.param("orderId", ""));
            if (apply == null) return StubServer.fail("404", "订单不存在");
            apply.addProperty("statusName", "待审核");
            return null;
        });
        server.post("api/spacePark/spaceParkApplys/{type}", req -> {
            JsonObject body = req.jsonObject();
            return wrapped(page(newestFirst(where("parkApplies", o -> str(o, "parkType").equals(req.param("type")))), str(body, "current"), str(body, "pageSize")));
        });
        server.post("api/spacePark/spaceParkOrders/{type}", req -> {
            JsonObject body = req.jsonObject();
            return wrapped(page(newestFirst(where("parkOrders", o -> str(o, "parkType").equals(req.param("type")))), str(body, "current"), str(body, "pageSize")));
        });
        server.get("api/spacePark/cancelApply", req -> {
            JsonObject apply = server.store.find("parkApplies", "id", req.param("applyId", ""));
            if (apply == null) return StubServer.fail("404", "申请不存在");
            if ("订单关闭".equals(str(apply, "statusName"))) return StubServer.fail("400", "申请已关闭");
            apply.addProperty("statusName", "订单关闭");
            return null;
        });
        server.get("api/spacePark/refundCompute", req -> {
            JsonObject order = server.store.find("parkOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.fail("404", "订单不存在");
            JsonObject refund = new JsonObject();
            String exit = req.param("exitDate", "");
            if (exit.isEmpty()) exit = today();
            long total = days(str(order, "orderStart"), str(order, "orderEnd"));
            long left = Math.max(0, days(exit, str(order, "orderEnd")) - 1);
            if (total <= 0 || days(str(order, "orderStart"), exit) <= 0) return StubServer.fail("400", "离场日期不在订单时间内");
            double paid = order.get("amount").getAsDouble();
            refund.addProperty("orderId", str(order, "orderId"));
            refund.addProperty("spaceName", str(order, "spaceName"));
            refund.addProperty("carNumber", str(order, "carNumber"));
            refund.addProperty("orderStrat", str(order, "orderStart"));
            refund.addProperty("orderEnd", str(order, "orderEnd"));
            refund.addProperty("payAmount", paid);
            refund.addProperty("exitDate", exit);
            refund.addProperty("refundAmount", Math.round(paid * left / total * 100) / 100.0);
            return refund;
        });
        server.get("api/listInviteSelfPay", req -> page(newestFirst(server.store.table("tcCarOrders")), req.param("page"), req.param("rows")));
    }

    /** Prices each requested space for its dates: detail rows with amount, and totalAmount. */
    private JsonObject quote(JsonObject body) {
        JsonObject out = new JsonObject();
        JsonArray detail = new JsonArray();
        double total = 0;
        JsonArray asked = body.has("detail") ? body.getAsJsonArray("detail") : new JsonArray();
        if (asked.size() == 0) out.addProperty("error", "请选择车位");
        for (JsonElement e : asked) {
            JsonObject item = e.getAsJsonObject();
            JsonObject space = server.store.find("parkSpaces", "id", str(item, "id"));
            // Rows sent without dates are quoted for the month after the space's current term.
            if (space != null && blank(item, "orderStart")) item.addProperty("orderStart", shift(str(space, "orderEndTime"), Calendar.DATE, 1));
            if (space != null && blank(item, "orderEnd")) item.addProperty("orderEnd", shift(shift(str(item, "orderStart"), Calendar.MONTH, 1), Calendar.DATE, -1));
            long n = days(str(item, "orderStart"), str(item, "orderEnd"));
            if (space == null || n <= 0) {
                out.addProperty("error", "请选择正确的车位和日期");
                continue;
            }
            double amount = "0".equals(str(space, "paidParking")) ? 0 : n * space.get("dayPrice").getAsDouble();
            total += amount;
            JsonObject row = space.deepCopy();
            row.addProperty("orderStart", str(item, "orderStart"));
            row.addProperty("orderEnd", str(item, "orderEnd"));
            row.addProperty("amount", String.format(Locale.US, "%.2f", amount));
            detail.add(row);
        }
        out.add("detail", detail);
        out.addProperty("totalAmount", Math.round(total * 100) / 100.0);
        return out;
    }

    // ---- 6. rental information ----

    private void rental(StubServer server) {
        server.get("api/rentChangeReport/getCurrRents", req -> where("rents", o -> str(o, "companyId").equals(req.param("companyId", ""))));
        server.get("api/rentChangeReport/getChangeReport", req -> {
            JsonObject rent = server.store.find("rents", "contractId", req.param("contractId", ""));
            if (rent == null) return StubServer.fail("404", "合同不存在");
            JsonObject change = server.store.find("rentChanges", "contractId", str(rent, "contractId"));
            JsonObject report = change == null ? new JsonObject() : change.deepCopy();
            report.add("contractInfo", rent);
            return report;
        });
        server.post("api/rentChangeReport/changeReport", req -> {
            JsonObject body = req.jsonObject();
            String contractId = body.has("contractInfo") ? str(body.getAsJsonObject("contractInfo"), "contractId") : "";
            JsonObject rent = server.store.find("rents", "contractId", contractId);
            if (rent == null) return StubServer.fail("404", "合同不存在");
            if (blank(body, "type") || blank(body, "changeMonth") || blank(body, "changeReason")) return StubServer.fail("400", "请填写变更信息");
            server.store.remove("rentChanges", "contractId", contractId);
            JsonObject change = new JsonObject();
            change.addProperty("contractId", contractId);
            for (String k : new String[]{"type", "changeMonth", "changeReason", "changeRemark"}) change.addProperty(k, str(body, k));
            change.addProperty("status", "审核中");
            rent.addProperty("status", "变更审核中");
            return str(server.store.insert("rentChanges", change), "id");
        });
    }

    // ---- 7. workstations ----

    private void workstations(StubServer server) {
        server.get("api/freeSeat/getMoveSpace", req -> {
            String type = req.param("type");
            return where("moveSpaces", o -> type == null || str(o, "types").contains(type));
        });
        server.get("api/freeSeat/currCard", req -> {
            for (JsonObject card : server.store.table("memberCards")) {
                if ("2".equals(str(card, "type")) && !"1".equals(str(card, "cardStatus"))) {
                    JsonObject current = new JsonObject();
                    current.addProperty("cardId", str(card, "cardId"));
                    current.addProperty("cardNum", str(card, "cardNum"));
                    current.addProperty("leftNum", str(card, "leftNum"));
                    current.addProperty("limitInfo", str(card, "limitInfo"));
                    current.addProperty("status", "1");
                    return current;
                }
            }
            return null;
        });
        server.post("api/freeSeat/listOrderWait", req -> page(where("seatBookings", o -> "0".equals(str(o, "status"))), "1", "50"));
        server.post("api/freeSeat/{id}/listOrder", req -> {
            JsonObject body = req.jsonObject();
            return page(newestFirst(where("seatBookings", o -> str(o, "cardId").equals(req.param("id")))), str(body, "page"), str(body, "rows"));
        });
        server.get("api/freeSeat/orderDetail/{id}", req -> found(server.store.find("seatBookings", "id", req.param("id")), "预订不存在"));
        server.post("api/freeSeat/orderSpaceWarn", req -> {
            JsonObject body = req.jsonObject();
            JsonObject space = server.store.find("moveSpaces", "id", str(body, "spaceId"));
            if (space == null) return StubServer.fail("404", "社区不存在");
            List<JsonObject> booked = where("seatBookings", o -> str(o, "spaceId").equals(str(body, "spaceId"))
                    && str(o, "orderTime").equals(str(body, "orderTime")) && "0".equals(str(o, "status")));
            JsonObject data = new JsonObject();
            data.addProperty("num", String.valueOf(Math.max(0, space.get("seats").getAsInt() - booked.size())));
            data.add("list", Store.array(booked));
            return data;
        });
        server.post("api/freeSeat/orderSpace", req -> {
            JsonObject body = req.jsonObject();
            JsonObject card = server.store.find("memberCards", "cardId", str(body, "cardId"));
            JsonObject space = server.store.find("moveSpaces", "id", str(body, "spaceId"));
            if (card == null || space == null) return StubServer.fail("404", "次卡或社区不存在");
            int left = Integer.parseInt(str(card, "leftNum"));
            if (left <= 0) return StubServer.fail("400", "您的可预约次数不足，请购买");
            if (blank(body, "orderTime")) return StubServer.fail("400", "请选择预订日期");
            card.addProperty("leftNum", String.valueOf(left - 1));
            JsonObject booking = new JsonObject();
            booking.addProperty("cardId", str(card, "cardId"));
            booking.addProperty("spaceId", str(space, "id"));
            booking.addProperty("shortName", str(space, "shortName"));
            booking.addProperty("fullName", str(space, "fullName"));
            booking.addProperty("location", str(space, "location"));
            booking.addProperty("moveSeatImg", str(space, "moveSeatImg"));
            booking.addProperty("orderTime", str(body, "orderTime"));
            booking.addProperty("orderTimeStr", str(body, "orderTime"));
            booking.addProperty("status", "0");
            return str(server.store.insert("seatBookings", booking), "id");
        });
        server.get("api/freeSeat/cardShare/{cardId}", req -> where("cardShares", o -> str(o, "cardId").equals(req.param("cardId"))));
        server.get("api/freeSeat/sharingCard/{cardId}/{num}", req -> {
            JsonObject card = server.store.find("memberCards", "cardId", req.param("cardId"));
            if (card == null) return StubServer.fail("404", "次卡不存在");
            int num;
            try {
                num = Integer.parseInt(req.param("num"));
            } catch (NumberFormatException e) {
                num = 0;
            }
            int left = Integer.parseInt(str(card, "leftNum"));
            if (num <= 0 || num > left) return StubServer.fail("400", "转赠次数不正确");
            card.addProperty("leftNum", String.valueOf(left - num));
            JsonObject share = new JsonObject();
            share.addProperty("cardId", str(card, "cardId"));
            share.addProperty("sharingNums", num);
            share.addProperty("sharingTime", now());
            share.addProperty("status", "0");
            server.store.insert("cardShares", share);
            JsonObject result = new JsonObject();
            result.addProperty("title", "送您" + num + "次" + str(card, "spaceName") + "工位预约");
            result.addProperty("content", str(card, "limitInfo"));
            result.addProperty("inviteXcxUrl", "pages/card/receive?id=" + str(share, "id"));
            result.addProperty("shareImg", "");
            return result;
        });
        server.post("api/freeSeat/cardPackage", req -> page(where("memberCards", o -> true), "1", "50"));
        server.post("api/freeSeat/listCard", req -> {
            JsonObject body = req.jsonObject();
            return page(where("memberCards", o -> "2".equals(str(o, "type"))), str(body, "page"), str(body, "rows"));
        });
    }

    // ---- 8. flexible memberships and member orders ----

    private static final String[][] MEMBER_ORDER_STATUS = {{"0", "待付款"}, {"1", "已完成"}, {"4", "已取消"}};

    private void memberships(StubServer server) {
        server.get("api/freeSeat/getFreeSeatProduct", req -> where("moveSpaces", o -> str(o, "types").contains("2")));
        server.get("api/moveSeat/moveSeatDiscount/list", req -> where("memberDiscounts", o -> str(o, "type").equals(req.param("type", ""))));
        server.get("api/moveSeat/moveSeatDiscount/listDiscountSimple", req -> where("memberDiscounts", o -> str(o, "type").equals(req.param("type", ""))
                && str(o, "discountType").equals(req.param("discount", ""))));
        server.get("api/moveSeat/moveSeatEquity/list", req -> server.store.table("memberEquities"));
        server.post("api/moveSeat/preBooking", req -> {
            JsonObject body = req.jsonObject();
            JsonObject space = server.store.find("moveSpaces", "id", str(body, "spaceId"));
            if (space == null) return StubServer.fail("404", "社区不存在");
            JsonObject rate = rate(str(body, "type"), str(body, "rateNum"), space);
            if (rate == null) return StubServer.fail("400", "请选择时长");
            JsonObject info = new JsonObject();
            info.addProperty("spaceId", str(space, "id"));
            info.addProperty("spaceName", str(space, "fullName"));
            info.addProperty("spaceShortName", str(space, "shortName"));
            info.addProperty("location", str(space, "location"));
            info.addProperty("limitInfo", str(space, "limitInfo"));
            info.addProperty("type", str(body, "type"));
            info.addProperty("rateNum", str(rate, "rateNum"));
            info.addProperty("rateStr", str(rate, "rateStr"));
            info.addProperty("startTimeStr", str(body, "startTime"));
            info.addProperty("endTimeStr", termEnd(str(body, "type"), str(body, "startTime"), str(rate, "rateNum")));
            // The undiscounted price is the one-month price times the months; the rate's price is what is paid.
            JsonObject month = rate(str(body, "type"), "1");
            double pay = Double.parseDouble(str(rate, "price"));
            double full = month == null ? pay : Double.parseDouble(str(month, "price")) * Double.parseDouble(str(rate, "rateNum"));
            info.addProperty("price", str(rate, "price"));
            info.addProperty("priceStr", String.format(Locale.US, "¥%.2f", full));
            info.addProperty("amount", String.format(Locale.US, "%.2f", full));
            info.addProperty("disPrice", String.format(Locale.US, "%.2f", full - pay));
            info.addProperty("payAmount", String.format(Locale.US, "%.2f", pay));
            JsonObject user = server.store.find("users", "token", String.valueOf(req.token));
            info.addProperty("balance", user == null ? "0.00" : str(user, "balance"));
            return info;
        });
        server.post("api/moveSeat/booking", req -> memberOrder(req.jsonObject(), "0"));
        server.post("api/moveSeat/apply", req -> memberOrder(req.jsonObject(), "0"));
        server.post("api/moveSeat/applyHis", req -> {
            List<JsonObject> orders = newestFirst(where("memberOrders", o -> o.has("reference")));
            return orders.isEmpty() ? new JsonObject() : orders.get(0);
        });
        server.get("api/moveSeat/bookingSuccInfo", req -> {
            JsonObject order = server.store.find("memberOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.fail("404", "订单不存在");
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", str(order, "spaceId"));
            goods.addProperty("goodsName", str(order, "rateStr"));
            goods.addProperty("place", str(order, "spaceName"));
            goods.addProperty("dutyDateTime", str(order, "startTimeStr") + " ~ " + str(order, "endTimeStr"));
            JsonObject done = new JsonObject();
            done.addProperty("orderId", str(order, "orderId"));
            done.addProperty("orderCode", str(order, "orderCode"));
            done.addProperty("paymount", str(order, "amount"));
            done.addProperty("payType", str(order, "payment"));
            done.addProperty("createTime", str(order, "orderTime"));
            done.addProperty("qwUrl", server.url() + "qw/" + str(order, "spaceId"));
            JsonObject data = new JsonObject();
            data.add("bookingSuccGoods", goods);
            data.add("bookingSuccOrder", done);
            return data;
        });
        server.get("api/moveSeat/listOrderInfo", req -> {
            List<String> status = req.params.get("status");
            return page(newestFirst(where("memberOrders", o -> status == null || status.contains(str(o, "orderStatus")))), req.param("page"), req.param("rows"));
        });
        server.get("api/moveSeat/orderInfoDetail", req -> found(server.store.find("memberOrders", "orderId", req.param("orderId", "")), "订单不存在"));
        server.get("api/moveSeat/orderCancel", req -> {
            JsonObject order = server.store.find("memberOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.fail("404", "订单不存在");
            if (!"0".equals(str(order, "orderStatus"))) return StubServer.fail("400", "该订单不能取消");
            setOrderStatus(order, "4");
            return null;
        });
        server.get("api/order/delete", req -> {
            JsonObject order = server.store.find("memberOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.fail("404", "订单不存在");
            if ("0".equals(str(order, "orderStatus"))) return StubServer.fail("400", "待付款订单不能删除");
            server.store.remove("memberOrders", "orderId", str(order, "orderId"));
            return null;
        });
        memberPayment(server);
        server.get("api/moveSeat/orderRefundInfo", req -> {
            JsonObject order = server.store.find("memberOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.fail("404", "订单不存在");
            JsonObject refund = server.store.find("memberRefunds", "orderId", str(order, "orderId"));
            JsonObject info = refund == null ? new JsonObject() : refund.deepCopy();
            if (refund == null) {
                info.addProperty("status", "");
                info.addProperty("orderId", str(order, "orderId"));
                info.addProperty("refundMonth", str(order, "rateStr"));
                info.addProperty("refundAmount", str(order, "amount"));
            }
            info.add("order", order);
            return info;
        });
        server.post("api/moveSeat/refundApply", req -> {
            JsonObject body = req.jsonObject();
            if (blank(body, "accountName") || blank(body, "accountNo") || blank(body, "accountBank")) return StubServer.fail("400", "请填写退款账户");
            String orderId = str(body, "orderId");
            JsonObject park = server.store.find("parkOrders", "orderId", orderId);
            if (park != null) {
                park.addProperty("status", "3");
                park.addProperty("statusName", "退款中");
                return null;
            }
            JsonObject order = server.store.find("memberOrders", "orderId", orderId);
            if (order == null) return StubServer.fail("404", "订单不存在");
            if (!"1".equals(str(order, "orderStatus"))) return StubServer.fail("400", "该订单不能退款");
            server.store.remove("memberRefunds", "orderId", orderId);
            JsonObject refund = body.deepCopy();
            refund.addProperty("orderId", orderId);
            refund.addProperty("status", "0");
            refund.addProperty("refundMonth", str(order, "rateStr"));
            refund.addProperty("refundAmount", str(order, "amount"));
            server.store.insert("memberRefunds", refund);
            return null;
        });
        server.get("api/moveSeat/refundCancel", req -> {
            JsonObject refund = server.store.find("memberRefunds", "orderId", req.param("orderId", ""));
            if (refund == null || !"0".equals(str(refund, "status"))) return StubServer.fail("400", "没有进行中的退款");
            server.store.remove("memberRefunds", "orderId", str(refund, "orderId"));
            return null;
        });
        server.get("api/serverWorkOrder/getStationList", req -> where("stations", o -> str(o, "spaceId").equals(req.param("id", ""))));
        // The member application's photo, sent as a file; a JSON body (a collected face) is left to another route.
        server.post("api/uploadFace", req -> req.files.isEmpty() ? StubServer.PASS : server.url() + "files/" + req.files.values().iterator().next());
        server.post("api/private/upload", req -> {
            if (req.files.isEmpty()) return StubServer.fail("400", "请选择文件");
            JsonObject file = new JsonObject();
            file.addProperty("filePath", server.url() + "files/" + req.files.values().iterator().next());
            return file;
        });
    }

    /**
     * Paying a member order from its pay screen. The pay paths are shared with BookingRoutes and PartyRoutes: an
     * order that is not a member order is passed on. The balance pays with the trade password;
     * WeChat Pay and Alipay get their parameters only, so the order stays unpaid.
     */
    private void memberPayment(StubServer server) {
        server.get("api/getOrderInfo", req -> {
            JsonObject order = server.store.find("memberOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.PASS;
            JsonObject user = server.store.find("users", "token", String.valueOf(req.token));
            if (user == null) return StubServer.fail("401", "登录失效，请重新登录");
            JsonObject account = new JsonObject();
            for (String f : new String[]{"balance", "companyCoin", "companyBalance"}) account.addProperty(f, str(user, f));
            JsonObject info = new JsonObject();
            info.addProperty("payAmount", str(order, "payAmount"));
            info.add("userInfo", account);
            return info;
        });
        server.get("api/getPayParam", req -> {
            JsonObject order = server.store.find("memberOrders", "orderId", req.param("orderId", ""));
            if (order == null) return StubServer.PASS;
            if (!"0".equals(str(order, "orderStatus"))) return StubServer.fail("400", "订单不是待支付状态");
            if ("11".equals(req.param("payType"))) return StubServer.wxPayParams(str(order, "orderCode"));
            return "out_trade_no=" + str(order, "orderCode") + "&total_amount=" + str(order, "payAmount") + "&subject=" + str(order, "rateStr");
        });
        server.post("api/payWithBalance", req -> {
            JsonObject body = req.jsonObject();
            JsonObject order = server.store.find("memberOrders", "orderId", str(body, "orderId"));
            if (order == null) return StubServer.PASS;
            if (!"0".equals(str(order, "orderStatus"))) return StubServer.fail("400", "订单不是待支付状态");
            JsonObject user = server.store.find("users", "token", String.valueOf(req.token));
            if (user == null) return StubServer.fail("401", "登录失效，请重新登录");
            if (blank(user, "payPassword")) return StubServer.fail("400", "请先设置支付密码");
            if (!str(user, "payPassword").equals(str(body, "payPassword"))) return StubServer.fail("400", "支付密码错误");
            double balance = Double.parseDouble(str(user, "balance").isEmpty() ? "0" : str(user, "balance"));
            double amount = Double.parseDouble(str(order, "payAmount"));
            if (balance < amount) return StubServer.fail("400", "余额不足");
            user.addProperty("balance", String.format(Locale.US, "%.2f", balance - amount));
            order.addProperty("payment", "余额支付");
            setOrderStatus(order, "1");
            return null;
        });
    }

    /** A times card (type 2) of a count with no price of its own costs the community's day price each time. */
    private JsonObject rate(String type, String rateNum, JsonObject space) {
        JsonObject rate = rate(type, rateNum);
        if (rate != null || !"2".equals(type) || space == null || !rateNum.matches("[1-9]\\d*")) return rate;
        JsonObject times = new JsonObject();
        times.addProperty("rateNum", rateNum);
        times.addProperty("rateStr", rateNum + "次");
        times.addProperty("price", String.valueOf(Integer.parseInt(rateNum) * Integer.parseInt(str(space, "moveSeatPrice"))));
        return times;
    }

    private JsonObject rate(String type, String rateNum) {
        for (JsonObject o : server.store.table("memberDiscounts")) {
            if (str(o, "type").equals(type) && str(o, "rateNum").equals(rateNum)) return o;
        }
        return null;
    }

    private Object memberOrder(JsonObject body, String status) {
        JsonObject space = server.store.find("moveSpaces", "id", str(body, "spaceId"));
        JsonObject rate = rate(str(body, "type"), str(body, "rateNum"), space);
        if (space == null || rate == null) return StubServer.fail("400", "请选择社区和时长");
        if (blank(body, "startTime")) return StubServer.fail("400", "请选择开始日期");
        JsonObject order = body.deepCopy();
        order.addProperty("type", str(body, "type"));
        order.addProperty("spaceName", str(space, "fullName"));
        order.addProperty("spaceShortName", str(space, "shortName"));
        order.addProperty("location", str(space, "location"));
        order.addProperty("moveSeatImg", str(space, "moveSeatImg"));
        order.addProperty("limitInfo", str(space, "limitInfo"));
        order.addProperty("rateNum", str(rate, "rateNum"));
        order.addProperty("rateStr", str(rate, "rateStr"));
        order.addProperty("price", str(rate, "price"));
        order.addProperty("amount", str(rate, "price"));
        order.addProperty("payAmount", str(rate, "price"));
        order.addProperty("startTimeStr", str(body, "startTime"));
        order.addProperty("endTimeStr", termEnd(str(body, "type"), str(body, "startTime"), str(rate, "rateNum")));
        order.addProperty("orderTime", now());
        server.store.insert("memberOrders", order);
        order.addProperty("orderId", str(order, "id"));
        order.addProperty("orderCode", "MS" + str(order, "id"));
        setOrderStatus(order, status);
        return str(order, "orderId");
    }

    /** A month card (types 1 and 3) runs for its months; a times card for a year. */
    private static String termEnd(String type, String start, String rateNum) {
        boolean months = "1".equals(type) || "3".equals(type);
        return shift(shift(start, months ? Calendar.MONTH : Calendar.YEAR, months ? Integer.parseInt(rateNum) : 1), Calendar.DATE, -1);
    }

    private static void setOrderStatus(JsonObject order, String status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusName", name(MEMBER_ORDER_STATUS, status));
    }

    // ---- 9, 10. member card and NFC cards ----

    private void cards(StubServer server) {
        server.post("api/lost", req -> cardStatus(req, "1", "0"));
        server.post("api/find", req -> cardStatus(req, "0", "1"));
        server.post("api/bind", req -> {
            String cardId = str(req.jsonObject(), "cardId");
            JsonObject user = server.store.find("users", "token", String.valueOf(req.token));
            if (user == null) return StubServer.fail("401", "登录失效，请重新登录");
            if (!cardId.matches("\\d{6,}")) return StubServer.fail("400", "请输入正确的卡号");
            user.addProperty("cardNo", cardId);
            user.addProperty("cardStatus", "1");
            return null;
        });
        server.get("api/getUserCardInfo", req -> {
            JsonObject data = new JsonObject();
            data.add("cardList", Store.array(server.store.table("nfcCards")));
            data.add("cardTypes", Store.array(server.store.table("nfcCardTypes")));
            return data;
        });
        server.post("api/scanToBindCard", req -> {
            JsonObject reader = server.store.find("nfcReaders", "code", str(req.jsonObject(), "qrData"));
            if (reader == null) return StubServer.fail("400", "无效的二维码");
            JsonObject bind = new JsonObject();
            bind.addProperty("readerCode", str(reader, "code"));
            bind.addProperty("status", "WAITING");
            return str(server.store.insert("nfcBinds", bind), "id");
        });
        server.get("api/checkBindResult/{bindId}", req -> {
            JsonObject bind = server.store.find("nfcBinds", "id", req.param("bindId"));
            if (bind == null) return StubServer.fail("404", "绑定不存在");
            JsonObject reader = server.store.find("nfcReaders", "code", str(bind, "readerCode"));
            String cardId = str(reader, "presentedCard");
            if ("WAITING".equals(str(bind, "status")) && !cardId.isEmpty()) {
                reader.addProperty("presentedCard", "");
                boolean taken = server.store.find("nfcCards", "cardId", cardId) != null;
                bind.addProperty("status", taken ? "FAIL" : "SUCCESS");
                bind.addProperty("msg", taken ? "该卡已被绑定" : "绑定成功");
                if (!taken) {
                    JsonObject card = new JsonObject();
                    card.addProperty("cardId", cardId);
                    card.addProperty("showCardId", cardId.length() > 4 ? "****" + cardId.substring(cardId.length() - 4) : cardId);
                    card.addProperty("type", "NFC");
                    card.addProperty("name", "NFC门禁卡");
                    card.addProperty("note", "可用于社区门禁");
                    card.addProperty("status", "1");
                    card.addProperty("bindTime", now());
                    server.store.insert("nfcCards", card);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", str(bind, "status"));
            result.addProperty("msg", bind.has("msg") ? str(bind, "msg") : "请将卡片靠近读卡器");
            return result;
        });
    }

    /** Moves the caller's member card or an NFC card from status from to status to ("1" in use, "0" lost). */
    private Object cardStatus(Request req, String from, String to) {
        String cardId = str(req.jsonObject(), "cardId");
        JsonObject user = server.store.find("users", "token", String.valueOf(req.token));
        if (user != null && cardId.equals(str(user, "cardNo"))) {
            if (!from.equals(user.has("cardStatus") ? str(user, "cardStatus") : "1")) return StubServer.fail("400", "会员卡状态已变更");
            user.addProperty("cardStatus", to);
            return null;
        }
        JsonObject card = server.store.find("nfcCards", "cardId", cardId);
        if (card == null) return StubServer.fail("404", "卡片不存在");
        if (!from.equals(str(card, "status"))) return StubServer.fail("400", "卡片状态已变更");
        card.addProperty("status", to);
        return null;
    }

    // ---- helpers ----

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return server.store.where(table, test);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>(records);
        Collections.reverse(out);
        return out;
    }

    /** One page of records as {list, total}; page counts from 1, a missing size takes all. */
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

    /** A page shaped as {data: [...], total}, as the parking and meter screens read it. */
    private static JsonObject wrapped(JsonObject page) {
        JsonObject out = new JsonObject();
        out.add("data", page.get("list"));
        out.add("total", page.get("total"));
        return out;
    }

    private static List<JsonObject> copies(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) out.add(o.deepCopy());
        return out;
    }

    private static Object found(JsonObject record, String missing) {
        return record == null ? StubServer.fail("404", missing) : record;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : e.toString();
    }

    private static boolean blank(JsonObject o, String key) {
        return str(o, key).trim().isEmpty();
    }

    private static String name(String[][] names, String code) {
        for (String[] n : names) if (n[0].equals(code)) return n[1];
        return code;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Days from one yyyy-MM-dd date to another, both counted; 0 when either is unreadable. */
    private static String shift(String day, int field, int amount) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            c.add(field, amount);
            return f.format(c.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    private static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 86_400_000L + 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
