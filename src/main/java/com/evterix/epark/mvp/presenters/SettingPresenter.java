/*
 * Sends a logout request for the given member id through SettingModel and reports the outcome to
 * the SettingView passed to the constructor. Progress is shown before the call and hidden first in
 * both callbacks; a code equal to Constans.CODE shows a fixed text through showInfo, another code
 * shows the server's msg, and a failed request shows Constans.ERROR_MSG or Constans.NET_ERROR
 * depending on NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SettingContract;
import com.evterix.epark.mvp.models.SettingModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPresenter implements SettingContract.SettingPresenter {
    private SettingContract.SettingView settingView;
    private SettingModel settingModel;

    public SettingPresenter(SettingContract.SettingView settingView) {
        this.settingView = settingView;
        this.settingModel = new SettingModel();
    }

    @Override
    public void logout(String memberId) {
        settingView.showProgress();
        settingModel.logout(memberId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                settingView.hideProgress();

                // A reply lacking code only hides the progress and shows no message.
                if (message.has("code")) {

                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            settingView.showInfo("退出登录");
                        } else {
                            settingView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A code or msg that cannot be read is only logged, with the progress
                        // already hidden.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                settingView.hideProgress();
                if (NetWorkManager.isConnection())
                    settingView.showErrorMsg(Constans.ERROR_MSG);
                else
                    settingView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }
}
