/*
 * Reads fields from a server JSON response with org.json: a success check on code, two feature
 * flags under data, and a depth-first search for the first non-empty authCode string. All members
 * are static and the class cannot be instantiated.
 */
package com.evterix.epark.utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AIAssistantResponse {
    private AIAssistantResponse() {
    }

    public static boolean isSuccess(JSONObject response) {
        // optString turns a numeric 200 into "200", so both forms match. A missing code yields "",
        // which gives false.
        return "200".equals(response.optString("code"));
    }

    public static boolean isEnabled(JSONObject response) {
        // 从 data.ai 判断是否开启
        JSONObject data = response.optJSONObject("data");
        // A missing data object or a missing flag both give false.
        return data != null && data.optBoolean("ai", false);
    }

    public static boolean isTTLockEnabled(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        return data != null && data.optBoolean("ttlock", false);
    }

    // 递归查找第一个非空的 authCode，找不到时返回空串
    public static String authCode(Object node) {
        if (node instanceof JSONObject) {
            JSONObject current = (JSONObject) node;
            Object authCode = current.opt("authCode");
            // The node's own authCode wins over nested ones. Non-string or empty values are
            // skipped and the search continues into the children.
            if (authCode instanceof String && !((String) authCode).isEmpty()) {
                return (String) authCode;
            }
            Iterator<String> keys = current.keys();
            while (keys.hasNext()) {
                String result = authCode(current.opt(keys.next()));
                if (!result.isEmpty()) {
                    return result;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray current = (JSONArray) node;
            for (int index = 0; index < current.length(); index++) {
                String result = authCode(current.opt(index));
                if (!result.isEmpty()) {
                    return result;
                }
            }
        }
        // Leaves, nulls and subtrees without a match all end here.
        return "";
    }
}
