/*
 * Handles changing the account phone number through three server calls: requesting an SMS code,
 * checking a mobile number, and submitting the change. All three follow the same flow through the
 * ChangePhoneModel the presenter owns: show progress, call the model, hide progress in the
 * callback, then compare "code" with Constans.CODE. The SMS call shows the server msg on success,
 * while the check and change calls report success through showSuccess. The view decides which call
 * comes next; this class enforces no order between them.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ChangePhoneContract;
import com.evterix.epark.mvp.models.ChangePhoneModel;
import com.evterix.epark.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhonePresenter implements ChangePhoneContract.ChangePhonePresenter {

    private ChangePhoneContract.ChangePhoneView changePhoneView;
    private ChangePhoneModel changePhoneModel;

    public ChangePhonePresenter(ChangePhoneContract.ChangePhoneView changePhoneView) {
        this.changePhoneView = changePhoneView;
        changePhoneModel = new ChangePhoneModel();
    }

    @Override
    public void getSms(final String phone) {
        changePhoneView.showProgress();
        changePhoneModel.getSms(phone, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The whole response is logged before progress is hidden. This is the only call in
                // the class that logs.
                LogUtil.logI(response.toString() + "success");
                changePhoneView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        // msg is read before code is compared, so both keys are needed for any
                        // message to reach the view. If msg is missing, the exception is only
                        // printed.
                        String msg = response.getString("msg");
                        if (Constans.CODE.equals(code)) {
                            // On success the server's own msg is shown as information, not a fixed
                            // text.
                            changePhoneView.showInfo(msg);
                        } else {
                            changePhoneView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    changePhoneView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                changePhoneView.hideProgress();
                // The model's errorMsg is ignored. A connected device gets Constans.ERROR_MSG and
                // an offline one gets Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    changePhoneView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    changePhoneView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void check_mobile(String mobile) {
        changePhoneView.showProgress();
        changePhoneModel.check_mobile(mobile, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                changePhoneView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        // msg is still read here even though success does not use it, so a
                        // successful reply without msg throws instead of calling showSuccess.
                        String msg = response.getString("msg");
                        if (Constans.CODE.equals(code)) {
                            // showSuccess carries no data; the view learns only that the check
                            // passed.
                            changePhoneView.showSuccess();
                        } else {
                            changePhoneView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    changePhoneView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                changePhoneView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    changePhoneView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    changePhoneView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void change_mobile(String reqParam) {
        changePhoneView.showProgress();
        changePhoneModel.change_mobile(reqParam, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                changePhoneView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        String msg = response.getString("msg");
                        if (Constans.CODE.equals(code)) {
                            // This is the same success signal check_mobile uses, so the view must
                            // track which request it started in order to tell a passed check from
                            // a completed change.
                            changePhoneView.showSuccess();
                        } else {
                            changePhoneView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A body without "code" gets the same fixed error text as the other two calls
                    // in this class.
                    changePhoneView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                changePhoneView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    changePhoneView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    changePhoneView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
