/*
 * Loads the history of company member applications and shows it as a list. applyManagerHistory
 * shows progress and calls CompanyMemberApplyModel. In onSuccess it hides progress, then parses
 * data as a list of CompanyMemberApplyDto for showList, or shows the server msg for a non-success
 * code. Parse errors and request failures both end in showErrorMsg, so every branch here leaves
 * the view with either a list or a message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyMemberApplyContract;
import com.evterix.epark.mvp.models.CompanyMemberApplyModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyMemberApplyPresenter implements CompanyMemberApplyContract.CompanyMemberApplyPresenter {


    /**
     * View receiving progress, the parsed list and error texts.
     */
    private CompanyMemberApplyContract.CompanyMemberApplyView companyMemberApplyView;
    private CompanyMemberApplyModel companyMemberApplyModel;

    public CompanyMemberApplyPresenter(CompanyMemberApplyContract.CompanyMemberApplyView companyMemberApplyView) {
        this.companyMemberApplyView = companyMemberApplyView;
        companyMemberApplyModel = new CompanyMemberApplyModel();
    }

    @Override
    public void applyManagerHistory() {
        companyMemberApplyView.showProgress();
        companyMemberApplyModel.applyManagerHistory(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                companyMemberApplyView.hideProgress();
                // A reply lacking code is treated as a network problem and gets the literal text
                // instead of a server msg.
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功
                            List<CompanyMemberApplyDto> list = JsonUtils.parseJsonToList(response.getString("data")
                                    , new TypeToken<List<CompanyMemberApplyDto>>() {
                                    }.getType());
                            // data is read as a string and parsed with a TypeToken that keeps the
                            // CompanyMemberApplyDto element type; the list goes to the view as
                            // parsed.
                            companyMemberApplyView.showList(list);
                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyMemberApplyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Printed, and the view receives the general error message.
                        e.printStackTrace();
                        companyMemberApplyView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    //网络错误
                    companyMemberApplyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                companyMemberApplyView.hideProgress();
                // The connection check decides the text: true gives Constans.ERROR_MSG, false
                // gives Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    companyMemberApplyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyMemberApplyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
