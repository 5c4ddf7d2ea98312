/*
 * Turns JSON text into objects with one shared Gson: a class for a single bean, a Type for generic
 * ones such as lists.
 */
package com.evterix.epark.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /** type is a TypeToken's type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType(). */
    public static <T> T parseJsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
