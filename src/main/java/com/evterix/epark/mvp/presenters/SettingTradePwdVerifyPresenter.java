/*
 * Runs two requests through SettingTradePwdVerifyModel, getSms and validateSms, each taking one
 * prepared parameter string, and reports each to the verify view. Both log the raw reply, hide the
 * progress, then read code and msg together; a code equal to Constans.CODE sends msg to showInfo
 * for getSms or to showValiMsg for validateSms, and any other code sends msg to showErrorMsg. A
 * reply without code shows a fixed error text, and a failed request picks Constans.ERROR_MSG or
 * Constans.NET_ERROR from NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SettingTradePwdVerifyContract;
import com.evterix.epark.mvp.models.SettingTradePwdVerifyModel;
import com.evterix.epark.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingTradePwdVerifyPresenter implements SettingTradePwdVerifyContract.SettingTradePwdVerifyPresenter {
    private SettingTradePwdVerifyContract.SettingTradePwdVerifyView verifyView;
    private SettingTradePwdVerifyModel verifyModel;

    public SettingTradePwdVerifyPresenter(SettingTradePwdVerifyContract.SettingTradePwdVerifyView verifyView) {
        this.verifyView = verifyView;
        this.verifyModel = new SettingTradePwdVerifyModel();
    }

    @Override
    public void getSms(String param) {
        verifyView.showProgress();
        verifyModel.getSms(param, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                // Logs the whole reply before any parsing, so it is recorded even when the fields
                // below are missing.
                LogUtil.logI(message.toString() + "success");
                verifyView.hideProgress();
                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        // msg is read before the code is compared, so a matching reply that lacks
                        // msg throws JSONException and the view gets neither showInfo nor an
                        // error.
                        String msg = message.getString("msg");

                        if (Constans.CODE.equals(code)) {
                            verifyView.showInfo(msg);
                        } else {
                            verifyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the body has no code field; unlike the JSONException path, the
                    // user does see a message here.
                    verifyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                verifyView.hideProgress();
                if (NetWorkManager.isConnection())
                    verifyView.showErrorMsg(Constans.ERROR_MSG);
                else
                    verifyView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * Shares every step with getSms except the model call and the success method, showValiMsg
     * instead of showInfo.
     */
    @Override
    public void validateSms(String param) {
        verifyView.showProgress();
        verifyModel.validateSms(param, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                LogUtil.logI(message.toString() + "success");
                verifyView.hideProgress();
                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        String msg = message.getString("msg");

                        if (Constans.CODE.equals(code)) {
                            verifyView.showValiMsg(msg);
                        } else {
                            verifyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    verifyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                verifyView.hideProgress();
                if (NetWorkManager.isConnection())
                    verifyView.showErrorMsg(Constans.ERROR_MSG);
                else
                    verifyView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }
}
