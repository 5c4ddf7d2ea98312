/*
 * Drives two splash-screen requests through SplashModel. bootPage fetches the boot page as one
 * SplashDto. getImg downloads a file from url to path and passes the caller's
 * DownloadProgressListener to the model, so progress reports go to the listener and not through
 * this presenter. The bootPage reply is read like the other presenters' replies: a success code,
 * the server "msg", or a fixed literal message when "code" is missing. Neither request shows or
 * hides a progress indicator.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.SplashDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;
import com.evterix.epark.mvp.contracts.SplashContract;
import com.evterix.epark.mvp.models.SplashModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter implements SplashContract.SplashPresenter {
    private SplashContract.SplashView splashView;
    private SplashModel splashModel;

    public SplashPresenter(SplashContract.SplashView splashView) {
        this.splashView = splashView;
        splashModel = new SplashModel();
    }

    @Override
    public void bootPage() {
        splashModel.bootPage(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // "data" is parsed whole into SplashDto, with no "list" wrapper.
                            SplashDto splashDto = JsonUtils.parseJsonToBean(result.getString("data"), SplashDto.class);
                            splashView.showDto(splashDto);
                        } else {
                            String errorMsg = result.getString("msg");
                            splashView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    splashView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()) {
                    splashView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    splashView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getImg(String url, String path, DownloadProgressListener listener) {
        // The callback is typed to File, so success carries the downloaded file rather than JSON,
        // and no "code" check applies.
        splashModel.getImg(url, path, listener, new EPCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                // Success is reported as an empty info string; the File itself is not passed to
                // the view.
                splashView.showInfo("");
            }

            @Override
            public void onFaild(String error) {
                // Unlike bootPage, this path logs the failure text through LogUtil before showing
                // the connectivity-based message.
                LogUtil.logI(error);
                if (NetWorkManager.isConnection()) {
                    splashView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    splashView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
