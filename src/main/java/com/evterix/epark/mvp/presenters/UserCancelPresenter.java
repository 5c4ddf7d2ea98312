/*
 * Sends a user-cancel request through the model and reports the result. On a reply, the server's
 * msg goes to showInfo for the success code or to showErrorMsg for any other code. A reply without
 * a code shows fixed text meaning network error. userCancel never shows progress itself, and only
 * the failure callback hides it before choosing ERROR_MSG or NET_ERROR by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.UserCancelContract;
import com.evterix.epark.mvp.models.UserCancelModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCancelPresenter implements UserCancelContract.UserCancelPresenter{
    private UserCancelContract.UserCancelView cancelView;
    private UserCancelModel cancelModel;

    public UserCancelPresenter(UserCancelContract.UserCancelView cancelView) {
        this.cancelView = cancelView;
        cancelModel = new UserCancelModel();
    }

    @Override
    public void userCancel() {
        cancelModel.userCancel(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Even on success the wording comes from the server's msg field, not
                            // from fixed text here. A missing msg throws and nothing is shown.
                            String msg = event.getString("msg");
                            cancelView.showInfo(msg);

                        } else {
                            String msg = event.getString("msg");
                            cancelView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    cancelView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String event) {
                // Only this failure path calls hideProgress; onSuccess leaves the progress state
                // untouched.
                cancelView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cancelView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cancelView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
