/*
 * Fetches one seat booking by id and shows it to the view as a SitBookDto. getSitDetail hands the
 * id to SitHistoryDetailModel. When "code" equals Constans.CODE, the whole "data" object is parsed
 * into the bean. Another code shows the server "msg", and a missing "code" shows a fixed literal
 * message. Unlike the list presenters, this one never shows or hides a progress indicator.
 * Transport failures show one of two Constans messages, chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.SitBookDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitHistoryDetailContract;
import com.evterix.epark.mvp.models.SitHistoryDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SitHistoryDetailPresenter implements SitHistoryDetailContract.SitHistoryDetailPresenter {
    private SitHistoryDetailContract.SitHistoryDetailView detailView;
    private SitHistoryDetailModel detailModel;

    public SitHistoryDetailPresenter(SitHistoryDetailContract.SitHistoryDetailView detailView) {
        this.detailView = detailView;
        detailModel = new SitHistoryDetailModel();
    }

    @Override
    public void getSitDetail(String id) {
        detailModel.getSitDetail(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // "data" is read as text and parsed by JsonUtils straight into the
                            // bean, so no "list" wrapper is expected here.
                            SitBookDto sitBookDto = JsonUtils.parseJsonToBean(result.getString("data"), SitBookDto.class);
                            detailView.showDetail(sitBookDto);
                        } else {
                            // The server's own "msg" is shown as is. A reply lacking "msg" throws,
                            // the exception is only printed, and the view gets nothing.
                            String errorMsg = result.getString("msg");
                            detailView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                // The error argument is not used. A live connection gives ERROR_MSG and no
                // connection gives NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
