/*
 * Loads a list of company-application history records for a view and reports the outcome back to
 * it. The constructor binds the view and creates its own model. applyHistory shows a progress
 * indicator and asks the model for the data. Each callback hides the indicator before anything
 * else, so every reply path dismisses it. A reply whose "code" equals Constans.CODE has its "data"
 * string parsed into a list for showList, and any other code forwards the server's "msg".
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ApplyCompanyHistoryDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ApplyCompanyHistoryContract;
import com.evterix.epark.mvp.models.ApplyCompanyHistoryModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyCompanyHistoryPresenter implements ApplyCompanyHistoryContract.ApplyCompanyHistoryPresenter {
    private ApplyCompanyHistoryContract.ApplyCompanyHistoryView applyCompanyHistoryView;
    private ApplyCompanyHistoryModel applyCompanyHistoryModel;

    public ApplyCompanyHistoryPresenter(ApplyCompanyHistoryContract.ApplyCompanyHistoryView applyCompanyHistoryView) {
        this.applyCompanyHistoryView = applyCompanyHistoryView;
        applyCompanyHistoryModel = new ApplyCompanyHistoryModel();
    }

    @Override
    public void applyHistory() {
        applyCompanyHistoryView.showProgress();
        applyCompanyHistoryModel.applyHistory(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                applyCompanyHistoryView.hideProgress();
                // A reply without a "code" key is not parsed; it is shown as a fixed literal error
                // message.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, so the parser can build a List<ApplyCompanyHistoryDto>
                            // rather than untyped values.
                            List<ApplyCompanyHistoryDto> list = JsonUtils.parseJsonToList(object.getString("data"), new TypeToken<List<ApplyCompanyHistoryDto>>() {
                            }.getType());
                            applyCompanyHistoryView.showList(list);
                        } else {
                            String msg = object.getString("msg");
                            applyCompanyHistoryView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A JSONException, for example from a missing "data" or "msg" key, is only
                        // printed, so the view receives neither a list nor an error message.
                        e.printStackTrace();
                    }
                } else {
                    applyCompanyHistoryView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                applyCompanyHistoryView.hideProgress();
                // The error argument is not read; the message depends on connectivity when the
                // callback runs, Constans.ERROR_MSG if connected and Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    applyCompanyHistoryView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    applyCompanyHistoryView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
