/*
 * Loads the users of a community as ApplyUserDto items for a team view. getUserAvatar shows
 * progress and sends communityId to CompanyTeamModel. In onSuccess it hides progress, then parses
 * data into the list for showList, or shows the server msg for a non-success code. Parse errors
 * and failed requests also end in showErrorMsg, with the failure text chosen by connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyTeamContract;
import com.evterix.epark.mvp.models.CompanyTeamModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyTeamPresenter implements CompanyTeamContract.CompanyTeamPresenter {


    /**
     * View receiving progress, the user list and error texts.
     */
    private CompanyTeamContract.CompanyTeamView companyTeamView;
    private CompanyTeamModel companyTeamModel;

    public CompanyTeamPresenter(CompanyTeamContract.CompanyTeamView companyTeamView) {
        this.companyTeamView = companyTeamView;
        companyTeamModel = new CompanyTeamModel();
    }

    @Override
    public void getUserAvatar(String communityId) {
        companyTeamView.showProgress();
        // communityId is passed unchanged; the progress shown above is cleared first thing in both
        // callbacks.
        companyTeamModel.getUserAvatar(communityId, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                companyTeamView.hideProgress();
                // No code key means the fixed literal error text instead of a server msg.
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功
                            List<ApplyUserDto> list = JsonUtils.parseJsonToList(response.getString("data")
                                    , new TypeToken<List<ApplyUserDto>>() {
                                    }.getType());
                            // data is parsed as a JSON list through a TypeToken that keeps the
                            // ApplyUserDto element type.
                            companyTeamView.showList(list);
                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyTeamView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Printed, and the view receives the generic error message.
                        e.printStackTrace();
                        companyTeamView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    //网络错误
                    companyTeamView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                companyTeamView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    // isConnection() returning true gives Constans.ERROR_MSG; false gives
                    // Constans.NET_ERROR.
                    companyTeamView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyTeamView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
