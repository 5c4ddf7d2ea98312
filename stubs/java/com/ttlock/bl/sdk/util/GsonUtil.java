/*
 * Stand-in for the lock/meter SDK's GsonUtil (com.ttlock.bl.sdk.util, no registry serves it):
 * JSON through Gson; text that does not parse gives null.
 */
package com.ttlock.bl.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
