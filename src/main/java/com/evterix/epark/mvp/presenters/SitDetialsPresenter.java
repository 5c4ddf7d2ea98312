/*
 * Asks the model for a space warning on one order and turns the JSON reply into view calls.
 * orderSpaceWarn shows a progress indicator, then both SitDetailModel callbacks hide it before
 * anything else reaches the SitDetailView. A reply whose "code" equals Constans.CODE yields a
 * count and a list read from "data". Any other code shows the server's "msg", and a reply with no
 * "code" shows a fixed literal message. A transport failure shows one of two Constans messages,
 * chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitDetailContract;
import com.evterix.epark.mvp.models.SitDetailModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SitDetialsPresenter implements SitDetailContract.SitDetailPresenter {
    private SitDetailContract.SitDetailView sitDetailView;
    private SitDetailModel sitDetailModel;

    /**
     * Each presenter builds and owns its own model, and keeps the view for its whole lifetime.
     */
    public SitDetialsPresenter(SitDetailContract.SitDetailView sitDetailView) {
        this.sitDetailView = sitDetailView;
        sitDetailModel = new SitDetailModel();
    }

    @Override
    public void orderSpaceWarn(String orderId) {
        sitDetailView.showProgress();
        sitDetailModel.orderSpaceWarn(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The indicator is hidden before parsing, so it also goes away when the parsing
                // below throws and the JSONException is only printed.
                sitDetailView.hideProgress();
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            JSONObject object = result.getJSONObject("data");
                            // For a reply whose data is {"num":"3","list":[...]}, num reaches the
                            // view as the string "3", next to the parsed list.
                            String num = object.getString("num");
                            // The TypeToken is built on the raw List, so JsonUtils gets no element
                            // type.
                            List list = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List>() {}.getType());
                            sitDetailView.showListAndNum(list, num);
                        } else {
                            String errorMsg = result.getString("msg");
                            sitDetailView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    sitDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                sitDetailView.hideProgress();
                // The failure text is not shown. Only whether NetWorkManager reports a connection
                // decides between ERROR_MSG (connected) and NET_ERROR (offline).
                if (NetWorkManager.isConnection()) {
                    sitDetailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    sitDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
