package com.evterix.epark.ui.activities.face.manager;

import android.os.Handler;
import android.os.Looper;

import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.face.OnResultListener;
import com.evterix.epark.ui.activities.face.exception.FaceException;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The face cloud service: keeps the access token (from the app's server) and the verify token of
 * the current check, and sends a picture to be matched. The service's address is a setting: the
 * system property epark.face.api, else the app's server (epark.api, Constans.API).
 */
public class APIService {
    private static final String MATCH_PATH = "face/match";
    private static APIService instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private String accessToken;
    private String verifyToken;

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    public void init() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    /** Sends params (verify_token, plan_id, image ...) for matching; the reply's text comes back on the main thread. */
    public void imageMatch(Map<String, Object> params, final OnResultListener<String> listener) {
        init();
        String url = System.getProperty("epark.face.api", System.getProperty("epark.api", Constans.API)) + MATCH_PATH + "?access_token=" + accessToken;
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> listener.onError(new FaceException(10000, "网络请求失败", e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text = response.body() == null ? null : response.body().string();
                handler.post(() -> listener.onResult(text));
            }
        });
    }
}
