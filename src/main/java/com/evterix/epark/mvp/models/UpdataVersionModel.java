/*
 * Checks for a newer version and downloads a package file. getUpdate sends the current version
 * string and relays the JSON reply. getApk builds a DownloadAPI for the package url's host, writes
 * to a File under EPApplication.getFileUrl() and reports that File. The two calls share no state,
 * and the caller supplies the url and file name for getApk.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.UpdateVersionContract;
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
 * The version check (what the newest version is) and the download of its package.
 */
public class UpdataVersionModel implements UpdateVersionContract.UpdataVersionModel {

    @Override
    public void getUpdate(String version, EPCallBack<JSONObject> callBack) {
        // version is passed unchanged to the updata endpoint; no version comparison is done here.
        NetWorks.setSubscribe(NetWorks.jsonService.updata(version), new Observer<JSONObject>() {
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
    public void getApk(String fileName, String url, DownloadProgressListener listener, EPCallBack<File> callBack) {
        final File file = new File(EPApplication.getFileUrl(), fileName);
        try {
            // resolve("/") reduces the url to its root, with the same scheme, host and port and
            // path /, so a url ending in /app/new.apk gives a base ending in /. An unparsable url
            // makes HttpUrl.get throw IllegalArgumentException.
            new DownloadAPI(HttpUrl.get(url).resolve("/").toString(), listener).downloadAPK(url, file, new Observer<InputStream>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(InputStream inputStream) {
                    // Success carries the File, not the stream, which is left unread here.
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
            // Malformed urls end up here and reach the caller through onFaild; errors during the
            // download arrive through onError instead.
            callBack.onFaild(badUrl.getMessage());
        }
    }
}
