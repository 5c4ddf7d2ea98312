/*
 * Drives a password-change screen with two requests that share one flow: show the view's progress
 * indicator, pass the string argument to a ChangePwdModel call, then route the JSON reply or the
 * failure back to the view. Both callbacks hide the progress indicator before doing anything else,
 * so any reply that reaches them clears it. A reply is accepted only when its code field equals
 * Constans.CODE. The two methods differ only in what they show on acceptance: getSms shows the
 * server's msg through showInfo, and update_password calls showSuccess.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ChangePwdContract;
import com.evterix.epark.mvp.models.ChangePwdModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdPresenter implements ChangePwdContract.ChangePwdPresenter {
    /**
     * Set once in the constructor and used by every callback, so the view is held for as long as
     * the presenter lives.
     */
    private ChangePwdContract.ChangePwdView changePwdView;
    private ChangePwdModel changePwdModel;

    public ChangePwdPresenter(ChangePwdContract.ChangePwdView changePwdView) {
        this.changePwdView = changePwdView;
        // Each presenter instance creates its own model instead of receiving one.
        changePwdModel = new ChangePwdModel();
    }

    @Override
    public void getSms(String time) {
        // Called before the request is started, so hideProgress in either callback balances it.
        changePwdView.showProgress();
        changePwdModel.getSms(time, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                changePwdView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // msg is read before the code is compared, so both branches need it; if
                        // the key is absent, getString throws JSONException and control goes to
                        // the catch below.
                        String msg = jsonObject.getString("msg");
                        if (Constans.CODE.equals(code)) {
                            changePwdView.showInfo(msg);
                        } else {
                            changePwdView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply with no code key gets the fixed literal message instead of a server
                    // message.
                    changePwdView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                changePwdView.hideProgress();
                // Picks Constans.ERROR_MSG when NetWorkManager.isConnection() returns true and
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    changePwdView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    changePwdView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void update_password(String time) {
        changePwdView.showProgress();
        // Follows the same flow as getSms; only the accepted branch differs.
        changePwdModel.update_password(time, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                changePwdView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (Constans.CODE.equals(code)) {
                            changePwdView.showSuccess();
                        } else {
                            changePwdView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    changePwdView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                changePwdView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    changePwdView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    changePwdView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
