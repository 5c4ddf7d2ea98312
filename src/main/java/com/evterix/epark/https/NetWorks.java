/*
 * Builds one Retrofit service when the class loads and runs calls through it. Every request passes
 * an interceptor that adds the saved token, and each reply is converted by the first factory that
 * accepts the declared type. setSubscribe then moves the call onto an io thread and delivers its
 * results on the main thread.
 */
package com.evterix.epark.https;

import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.APIService;
import com.evterix.epark.utils.SharePrefUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求: jsonService calls the server at the system property epark.api (Constans.API when unset),
 * sending the saved token along; replies declared as JSONObject are parsed from the body.
 */
public class NetWorks {
    /**
     * Created once when the class loads, so epark.api is read only then; a base URL whose path
     * does not end in "/" makes Retrofit throw, and class loading fails.
     */
    public static final APIService jsonService = retrofit(System.getProperty("epark.api", Constans.API))
            .create(APIService.class);

    static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Before the application instance exists, requests go out with no token
                    // header.
                    if (EPApplication.getInstance() != null) {
                        // Read on every request, so a token saved after login applies to the next
                        // call without rebuilding the client.
                        request.header("token", SharePrefUtil.getString(EPApplication.getInstance(), Constans.TOKEN, ""));
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Order matters: Retrofit uses the first factory that accepts a type, so JSONObject
        // replies skip Gson, and String replies reach the scalars converter before Gson can try
        // them.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new JsonObjectConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Runs the request on a background thread and hands its result to observer on the main thread. */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // unsubscribeOn(io) makes disposing the observer cancel the call off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Makes org.json's JSONObject from a reply body; other types go on to the next converter. */
    static final class JsonObjectConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to ask the next factory.
            if (type != JSONObject.class) {
                return null;
            }
            return (Converter<ResponseBody, JSONObject>) body -> {
                try {
                    return new JSONObject(body.string());
                } catch (JSONException e) {
                    // Bad JSON becomes an IOException, so it reaches onError like a network
                    // failure.
                    throw new IOException(e.getMessage(), e);
                } finally {
                    body.close();
                }
            };
        }
    }
}
