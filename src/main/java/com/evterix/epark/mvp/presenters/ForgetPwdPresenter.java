/*
 * Drives the forgotten-password screen. Each of its two requests shows the view's progress
 * indicator, hands the JSON string to the model with a callback, and on either callback hides the
 * progress and reports one message. A reply counts as successful only when its code field equals
 * Constans.CODE. Transport failures are reported as a generic or a network error, depending on
 * connectivity at the time of the callback.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ForgetPwdContract;
import com.evterix.epark.mvp.models.ForgetPwdModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdPresenter implements ForgetPwdContract.ForgetPwdPresenter{
    private ForgetPwdContract.ForgetPwdView forgetPwdView;
    private ForgetPwdModel forgetPwdModel;
    /**
     * The view is kept for use by every callback, and the model is created here, so each presenter
     * has its own model.
     */
    public ForgetPwdPresenter(ForgetPwdContract.ForgetPwdView forgetPwdView){
        this.forgetPwdView = forgetPwdView;
        forgetPwdModel = new ForgetPwdModel();
    }
    @Override
    public void changePwd(String jsonString) {
        // Each callback path below hides this indicator before reporting, so every new branch must
        // do the same.
        forgetPwdView.showProgress();
        forgetPwdModel.changePwd(jsonString, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject obj) {
                forgetPwdView.hideProgress();
                // optString returns an empty string when code is absent, so a missing code goes to
                // the error branch instead of throwing.
                if (Constans.CODE.equals(obj.optString("code"))){
                    forgetPwdView.showInfo(obj.optString("msg"));
                }else{
                    // A failed reply without msg falls back to Constans.ERROR_MSG, so the user
                    // always sees some text.
                    forgetPwdView.showErrorMsg(obj.optString("msg", Constans.ERROR_MSG));
                }
            }

            @Override
            public void onFaild(String msg) {
                forgetPwdView.hideProgress();
                // The msg passed in is not shown; ERROR_MSG is used when a connection exists and
                // NET_ERROR when it does not.
                if (NetWorkManager.isConnection()){
                    forgetPwdView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    forgetPwdView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void sendSms(String jsonString) {
        forgetPwdView.showProgress();
        forgetPwdModel.sendSms(jsonString, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                forgetPwdView.hideProgress();
                // Unlike changePwd, a reply without code shows a fixed literal error. A reply with
                // code but without msg makes getString throw JSONException, which is printed and
                // leaves the view showing no message.
                if (json.has("code")){
                    try {
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (Constans.CODE.equals(code)){
                            forgetPwdView.showInfo(msg);
                        }else{
                           forgetPwdView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    forgetPwdView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                forgetPwdView.hideProgress();
                if (NetWorkManager.isConnection()){
                    forgetPwdView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    forgetPwdView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
