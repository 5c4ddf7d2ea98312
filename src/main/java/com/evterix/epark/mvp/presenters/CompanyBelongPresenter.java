/*
 * Requests one company's details and shows them in the view as a single CompanyDetailDto. The
 * string argument goes to CompanyBelongModel unchanged. On a code equal to Constans.CODE, the data
 * field is parsed as one object and passed to showDetail; otherwise the server's msg is shown.
 * Transport failures are reported with one of two fixed messages, chosen by connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyBelongContract;
import com.evterix.epark.mvp.models.CompanyBelongModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyBelongPresenter implements CompanyBelongContract.CompanyBelongPresenter {
    private CompanyBelongContract.CompanyBelongView belongView;
    private CompanyBelongModel belongModel;

    public CompanyBelongPresenter(CompanyBelongContract.CompanyBelongView belongView) {
        this.belongView = belongView;
        belongModel = new CompanyBelongModel();
    }

    @Override
    public void companyInfo(String s) {
        // s is forwarded to the model as given, with no checking.
        belongModel.companyInfo(s, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                belongView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data is parsed into one bean rather than a list, so an accepted
                            // reply's data must hold a single JSON object.
                            CompanyDetailDto dto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), CompanyDetailDto.class);
                            belongView.showDetail(dto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            belongView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply without a code key gets the fixed literal message.
                    belongView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                belongView.hideProgress();
                // Uses Constans.ERROR_MSG when NetWorkManager.isConnection() returns true and
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    belongView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    belongView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
