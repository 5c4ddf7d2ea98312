/*
 * Downloads files with Retrofit and RxJava. The constructor wraps the caller's listener in a
 * progress interceptor and builds a Retrofit instance on a client that carries it. downloadAPK
 * then passes a response body's stream to a file writer before handing it to the caller's
 * observer. All instances share one lazily built OkHttpClient and one disk cache, held in static
 * fields.
 */
package com.evterix.epark.https.downloadfile;

import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.APIService;
import com.evterix.epark.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadAPI {

    /**
     * Built once by getOkHttpClient and never used directly for requests; only clients derived
     * from it are returned.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * Evaluated when the class loads, so EPApplication.getInstance() must already return the
     * running application by the first use of DownloadAPI.
     */
    private static File cacheDirectory = new File(EPApplication.getInstance().getCacheDir().getAbsolutePath(), "EPARK");
    private static int cacheSize = 10 * 1024 * 1024; // 10 MiB
    private static Cache cache = new Cache(cacheDirectory, cacheSize);

    public Retrofit retrofit;

    /**
     * Each instance gets its own Retrofit bound to url; Retrofit rejects a base URL whose path
     * does not end in a slash.
     */
    public DownloadAPI(String url, final DownloadProgressListener listener) {

        //定制OkHttp
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor(listener);
        OkHttpClient client = getOkHttpClient(downloadProgressInterceptor);
        //定制Retrofit
        retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

    }

    public void downloadAPK(String url,
                            final File savePath,
                            Observer<InputStream> subscriber){
        APIService apiService = retrofit.create(APIService.class);
        // Runs the request and its disposal on the io scheduler and hands the body's stream to
        // FileUtils.writeFile on a computation thread. It then delivers that same stream object to
        // the subscriber on the main thread. An exception thrown by the write reaches the
        // subscriber's onError instead of onNext.
        apiService.download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {

                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        FileUtils.writeFile(inputStream, savePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Builds the shared client on the first call only; every later DownloadAPI reuses it, its 30-second
     * connect, write and read timeouts and its 10 MiB cache, through a client derived from it that
     * carries the given progress interceptor.
     */
    public static OkHttpClient getOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor) {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    //设置请求读写的超时时间
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(cache);
            mOkHttpClient = builder.build();
        }
        // newBuilder shares the base client's connection pool and cache but adds the interceptor
        // only to the returned copy, so interceptors never pile up on the shared client.
        return mOkHttpClient.newBuilder().addInterceptor(downloadProgressInterceptor).build();
    }

}
