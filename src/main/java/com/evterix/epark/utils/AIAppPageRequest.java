/*
 * Turns a JSON jump request of the form {"page": ..., "params": {...}} into an object holding the
 * page name and its parameters. parse rejects pages outside a fixed set, then checks the
 * parameters that particular pages require. It reuses value both to enforce presence and to read
 * values for the format checks on the meeting-room date and the order ID. Every failure reaches
 * the caller as an IllegalArgumentException carrying a user-facing message. Callers read page
 * directly and fetch parameters through value.
 */
package com.evterix.epark.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AIAppPageRequest {
    /**
     * Only these page names pass parse. Matching is exact and case-sensitive, so a page with extra
     * whitespace is rejected.
     */
    private static final Set<String> PAGES = new HashSet<>(Arrays.asList(
            "home.meeting-room.list",
            "home.meeting-room.detail",
            "my.meeting-order.list",
            "my.meeting-order.company.list",
            "my.meeting-order.detail",
            "home.visitor.invite",
            "my.visitor.list",
            "my.visitor.detail",
            "social.activity.list",
            "social.activity.detail",
            "my.activity.list",
            "home.work-order.list",
            "home.work-order.detail",
            "home.repair.create",
            "home.complaint.create",
            "home.schedule.list",
            "home.schedule.detail",
            "social.company.detail",
            "my.attendance",
            "my.team-attendance",
            "my.community-manager",
            "my.access-control",
            "my.printing.list",
            "my.parking.list"
    ));

    public final String page;
    private final JsonObject params;

    private AIAppPageRequest(String page, JsonObject params) {
        this.page = page;
        this.params = params;
    }

    /**
     * Returns the trimmed string parameter, or throws if the key is absent, not a JSON string, or
     * blank after trimming. For example, " 42 " returns "42", while a numeric 42 or null throws.
     */
    public String value(String key) {
        JsonElement value = this.params.get(key);
        if (value == null || !value.isJsonPrimitive()
                || !value.getAsJsonPrimitive().isString()
                || value.getAsString().trim().isEmpty()) {
            throw new IllegalArgumentException(key + " 参数缺失或格式错误");
        }
        return value.getAsString().trim();
    }

    public static AIAppPageRequest parse(String data) {
        try {
            JsonElement parsed = new JsonParser().parse(data);
            // A top-level array or primitive is rejected here, before any field is read.
            if (!parsed.isJsonObject()) {
                throw new IllegalArgumentException("跳转参数格式错误");
            }

            JsonObject root = parsed.getAsJsonObject();
            JsonElement pageElement = root.get("page");
            JsonElement paramsElement = root.get("params");
            // page must be a non-empty JSON string. params must be an object even for pages that
            // need none, so {} is the minimum.
            if (pageElement == null || !pageElement.isJsonPrimitive()
                    || !pageElement.getAsJsonPrimitive().isString()
                    || pageElement.getAsString().isEmpty()
                    || paramsElement == null || !paramsElement.isJsonObject()) {
                throw new IllegalArgumentException("跳转参数格式错误");
            }
            // page 白名单校验
            if (!PAGES.contains(pageElement.getAsString())) {
                throw new IllegalArgumentException("暂不支持打开该页面");
            }
            // 按 page 校验必填参数
            AIAppPageRequest request = new AIAppPageRequest(pageElement.getAsString(), paramsElement.getAsJsonObject());
            // 1.会议室详情页需要房间 ID 与日期
            if ("home.meeting-room.detail".equals(request.page)) {
                // The result is discarded; the call exists only to throw when the key is missing
                // or blank.
                request.value("roomId");
                request.value("selectDte");
            }
            // 2.会议预定详情页需要会议 ID
            if ("my.meeting-order.detail".equals(request.page)) {
                request.value("orderId");
            }
            // 3.访客详情页需要访客邀请标识和联系方式
            if ("my.visitor.detail".equals(request.page)) {
                request.value("inviteId");
                request.value("mobile");
            }
            // 4.活动详情页需要活动 ID
            if ("social.activity.detail".equals(request.page)) {
                request.value("activityId");
            }
            // 5.报事详情页需要工单 ID
            if ("home.work-order.detail".equals(request.page)) {
                request.value("feedBackId");
            }
            // 6.日程详情页需要日程 ID
            if ("home.schedule.detail".equals(request.page)) {
                request.value("scheduleId");
            }
            // 7.公司详情页需要公司 ID
            if ("social.company.detail".equals(request.page)) {
                request.value("companyId");
            }
            // The regex fixes the digit shape, the non-lenient parse rejects impossible values
            // such as month 13, and the position check ensures the whole string was consumed.
            if ("home.meeting-room.detail".equals(request.page)) {
                String selectDte = request.value("selectDte");
                // A new formatter is made on each call because SimpleDateFormat is not
                // thread-safe. Locale.US keeps parsing independent of the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateFormat.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                if (!selectDte.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")
                        || dateFormat.parse(selectDte, position) == null
                        || position.getIndex() != selectDte.length()) {
                    throw new IllegalArgumentException("selectDte 日期格式错误");
                }
            }
            if ("my.meeting-order.detail".equals(request.page)) {
                String orderId = request.value("orderId");
                // Requires all digits and a value above zero, so "0" throws. A value above
                // Integer.MAX_VALUE, such as "3000000000", makes parseInt throw
                // NumberFormatException.
                if (!orderId.matches("[0-9]+") || Integer.parseInt(orderId) <= 0) {
                    throw new IllegalArgumentException("orderId 参数格式错误");
                }
            }
            return request;
        } catch (NumberFormatException exception) {
            throw new IllegalArgumentException("orderId 参数格式错误或超出范围", exception);
        } catch (IllegalArgumentException exception) {
            throw exception;
        } catch (Exception exception) {
            // 其余解析异常统一为“跳转参数格式错误”
            throw new IllegalArgumentException("跳转参数格式错误", exception);
        }
    }
}
