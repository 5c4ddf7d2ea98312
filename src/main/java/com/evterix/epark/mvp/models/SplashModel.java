/*
 * Asks for the boot page data and downloads a picture to local storage. bootPage relays the JSON
 * reply through NetWorks like the other models. getImg builds its own DownloadAPI aimed at the
 * picture's host and reports the target File rather than the data. The two calls are independent,
 * and the caller picks the file name and url.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SplashContract;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.https.downloadfile.DownloadAPI;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;

import java.io.File;
import java.io.InputStream;

import okhttp3.HttpUrl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The boot page (whether and what picture the splash screen shows) and the download of its picture.
 */
public class SplashModel implements SplashContract.SplashModel {

    @Override
    public void bootPage(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.bootPage(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Downloads url into the app's download folder (EPApplication.getFileUrl()) as fileName; the
     * callback gets the written file.
     */
    @Override
    public void getImg(String fileName, String url, DownloadProgressListener listener, EPCallBack<File> callBack) {
        // The File is fixed before the request starts and is final so the anonymous Observer can
        // hand the same object back in onNext.
        final File file = new File(EPApplication.getFileUrl(), fileName);
        try {
            // HttpUrl.get parses url and throws IllegalArgumentException if it cannot.
            // resolve("/") keeps the scheme, host and port and sets the path to /, so a url whose
            // path is /img/a.png yields its site root as the DownloadAPI base, while downloadAPK
            // still fetches the full url.
            new DownloadAPI(HttpUrl.get(url).resolve("/").toString(), listener).downloadAPK(url, file, new Observer<InputStream>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(InputStream inputStream) {
                    // The InputStream is not read here; success is reported with the File built
                    // above.
                    callBack.onSuccess(file);
                }

                @Override
                public void onError(Throwable e) {
                    callBack.onFaild(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (IllegalArgumentException badUrl) {
            // An IllegalArgumentException from parsing the url or from starting the download is
            // turned into onFaild instead of reaching the caller as an exception.
            callBack.onFaild(badUrl.getMessage());
        }
    }
}
