/*
 * Checks for an app update and downloads the package. getUpdate logs the raw reply and, on the
 * success code, parses data into an UpDateVersionDto for showUpdate; a failed check is ignored.
 * getApk passes a URL, a target file path and a progress listener to the model. It then hands the
 * resulting File to installApk, or shows a fixed download-failure message. Neither method shows or
 * hides progress, and neither depends on the other having run.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UpDateVersionDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;
import com.evterix.epark.mvp.contracts.UpdateVersionContract;
import com.evterix.epark.mvp.models.UpdataVersionModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataVersionPresenter implements UpdateVersionContract.UpdataVersionPresenter{
    /**
     * Both collaborators are final and are set once in the constructor.
     */
    private final UpdataVersionModel updataVersionModel;
    private final UpdateVersionContract.UpdataVersionView updataVersionView;

    public UpdataVersionPresenter(UpdateVersionContract.UpdataVersionView updataVersionView) {
        this.updataVersionView = updataVersionView;
        updataVersionModel = new UpdataVersionModel();

    }

    @Override
    public void getUpdate(String c) {
        updataVersionModel.getUpdate(c, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                // The whole reply is logged before any check, so it is recorded even when the code
                // is missing or is not the success code.
                LogUtil.logI("update" + event.toString());
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = event.getString("data");
                            UpDateVersionDto dto = JsonUtils.parseJsonToBean(data, UpDateVersionDto.class);
                            updataVersionView.showUpdate(dto);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String event) {

            }
        });

    }

    @Override
    public void getApk(String url, String fileUrl, DownloadProgressListener listener) {
        // The listener goes straight to the model, so download progress is reported to the
        // caller's listener rather than through this view.
        updataVersionModel.getApk(url, fileUrl, listener,new EPCallBack<File>() {
            @Override
            public void onSuccess(File event) {
                // The File delivered by the model is passed on as is; this callback does no
                // existence or size check.
                updataVersionView.installApk(event);

            }

            @Override
            public void onFaild(String event) {
                // The failure text goes only to the log. The user sees the fixed message, which
                // means download failed.
                LogUtil.logI(event);
                updataVersionView.showErrorMsg("下载失败");

            }
        });

    }
}
