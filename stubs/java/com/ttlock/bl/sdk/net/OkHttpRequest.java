/*
 * Stand-in for the lock/meter SDK's OkHttpRequest (no registry serves it): a blocking form POST
 * through OkHttp.
 */
package com.ttlock.bl.sdk.net;

import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Entries with a null value are left out. The reply body, or null when the call fails. */
    public static String sendPost(String url, Map<?, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.w("post " + url + " failed: " + e);
            return null;
        }
    }
}
