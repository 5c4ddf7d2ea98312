/*
 * Loads the manager's team information in one request and gives the view a single
 * CompanyManagerTeamDto. getTeamInfo shows progress, and both callbacks hide it before anything
 * else, so it clears on success, server error and transport failure alike.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyManagerTeamDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerTeamContract;
import com.evterix.epark.mvp.models.CompanyManagerTeamModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerTeamPresenter implements CompanyManagerTeamContract.CompanyManagerTeamPresenter {
    private CompanyManagerTeamContract.CompanyManagerTeamView managerTeamView;
    private CompanyManagerTeamModel managerTeamModel;

    /**
     * Keeps the view and builds a fresh model; no request runs until getTeamInfo is called.
     */
    public CompanyManagerTeamPresenter(CompanyManagerTeamContract.CompanyManagerTeamView managerTeamView) {
        this.managerTeamView = managerTeamView;
        managerTeamModel = new CompanyManagerTeamModel();
    }

    @Override
    public void getTeamInfo() {
        managerTeamView.showProgress();
        managerTeamModel.getTeamInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {

                managerTeamView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            // The "data" value is read as a string and parsed into one bean;
                            // getString throws if "data" is missing, and the exception lands in
                            // the catch.
                            CompanyManagerTeamDto teamDto = JsonUtils.parseJsonToBean(content.getString("data"), CompanyManagerTeamDto.class);
                            managerTeamView.showResult(teamDto);
                        } else {
                            // Any code other than Constans.CODE shows the server's "msg" text.
                            String msg = content.getString("msg");
                            managerTeamView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // A reply with no "code" gets a fixed literal message.
                    managerTeamView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String content) {
                managerTeamView.hideProgress();
                // true from isConnection() shows Constans.ERROR_MSG; false shows
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()){
                    managerTeamView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    managerTeamView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }
}
