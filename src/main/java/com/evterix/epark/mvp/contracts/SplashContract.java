/*
 * Declares the splash screen contract: a boot-page query whose result reaches the view as a
 * SplashDto, and an image download to a local path. bootPage replies through
 * EPCallBack<JSONObject>. getImg replies with the downloaded File.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.SplashDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;

import java.io.File;

import org.json.JSONObject;

public class SplashContract {

    public interface SplashView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showDto(SplashDto dto);
    }

    public interface SplashPresenter{
        void bootPage();
        void getImg(String url,String path, DownloadProgressListener listener);
    }

    public interface SplashModel{
        void bootPage(EPCallBack<JSONObject> callBack);
        /**
         * The download reports through two channels: the DownloadProgressListener for progress and
         * an EPCallBack<File> for the finished file.
         */
        void getImg(String url,String path,DownloadProgressListener listener, EPCallBack<File> callBack);
    }
}
