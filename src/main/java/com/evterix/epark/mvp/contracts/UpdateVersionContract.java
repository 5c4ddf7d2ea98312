/*
 * Declares the app-update contract in two steps. getUpdate sends the current version and answers
 * through EPCallBack<JSONObject>, which the view shows as an UpDateVersionDto. getApk downloads to
 * a path, reports progress through a DownloadProgressListener, and returns the File that
 * installApk receives.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UpDateVersionDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;

import java.io.File;

import org.json.JSONObject;

public class UpdateVersionContract {
    public interface UpdataVersionView{
        void showUpdate(UpDateVersionDto upDataVersionDto);
        void showInfo(String s);
        /**
         * Takes the downloaded File, matching the EPCallBack<File> that getApk's model method
         * receives.
         */
        void installApk(File file);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface UpdataVersionPresenter{
        void getUpdate(String version);
        void getApk(String url,String path, DownloadProgressListener listener);
    }

    public interface UpdataVersionModel{
        void getUpdate(String version,EPCallBack<JSONObject> callBack);
        void getApk(String url,String path,DownloadProgressListener listener,EPCallBack<File> callBack);
    }
}
