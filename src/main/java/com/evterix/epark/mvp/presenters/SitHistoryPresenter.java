/*
 * Loads the seat order history and passes it to the view as SitBookDto objects. listSitOrder shows
 * progress and calls SitHistoryModel, and both callbacks hide progress before doing anything else.
 * On a success code the entries come from data.list. Other codes show the reply's "msg", and a
 * reply missing "code" shows a fixed literal message. Transport failures show one of two Constans
 * messages, chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.SitBookDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitHistoryContract;
import com.evterix.epark.mvp.models.SitHistoryModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the seat order history list. body and cardId go to the model unchanged.
 */
public class SitHistoryPresenter implements SitHistoryContract.SitHistoryPresenter {
    private SitHistoryContract.SitHistoryView historyView;
    private SitHistoryModel historyModel;

    public SitHistoryPresenter(SitHistoryContract.SitHistoryView historyView) {
        this.historyView = historyView;
        historyModel = new SitHistoryModel();
    }

    @Override
    public void listSitOrder(String body, String cardId) {
        historyView.showProgress();
        historyModel.listSitOrder(body, cardId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Hiding comes before parsing, so the indicator does not stay up when a
                // JSONException is caught below and only printed.
                historyView.hideProgress();
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // The list sits one level down, as {"code":..,"data":{"list":[...]}}.
                            // If "data" or "list" is missing, the code throws into the catch and
                            // the view gets no message.
                            JSONObject sss = result.getJSONObject("data");
                            // The anonymous TypeToken subclass keeps the full List<SitBookDto>
                            // type, so JsonUtils also receives the element type.
                            List<SitBookDto> list = JsonUtils.parseJsonToList(sss.getString("list"), new TypeToken<List<SitBookDto>>() {}.getType());
                            historyView.showHistoryList(list);
                        } else {
                            String errorMsg = result.getString("msg");
                            historyView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    historyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                historyView.hideProgress();
                // The error text is not shown; connectivity alone picks ERROR_MSG or NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
