/*
 * Sends invitation-guide parameters to InvistGuideModel and reports the result to the view, with a
 * progress indicator around the request. A reply that lacks "code" is reported as an error with a
 * fixed literal message rather than ignored. Success calls showInfo with a fixed literal, a
 * different code shows the server "msg", and a transport failure picks Constans.ERROR_MSG or
 * Constans.NET_ERROR by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvistGuideContract;
import com.evterix.epark.mvp.models.InvistGuideModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InvistGuidePresenter implements InvistGuideContract.InvistGuidePresenter {
    private InvistGuideContract.InvistGuideView invistGuideView;
    private InvistGuideModel invistGuideModel;

    public InvistGuidePresenter(InvistGuideContract.InvistGuideView invistGuideView) {
        this.invistGuideView = invistGuideView;
        invistGuideModel = new InvistGuideModel();
    }

    @Override
    public void getInvistGuide(String params) {
        // Progress is shown before the request, and every callback path hides it first.
        invistGuideView.showProgress();
        invistGuideModel.getInvistGuide(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                invistGuideView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        // Only an exact match with Constans.CODE counts as success.
                        if (Constans.CODE.equals(code)) {
                            invistGuideView.showInfo("成功");
                        } else {
                            String msg = object.getString("msg");
                            invistGuideView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        // A missing "msg" lands here, so the view gets no error text.
                        e.printStackTrace();
                    }
                } else {
                    // A reply without "code" is treated as a failure here, not skipped.
                    invistGuideView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                invistGuideView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    invistGuideView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    invistGuideView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
