/*
 * Sends an edited remark for a guide parking space through the model and reports the outcome on
 * the view, hiding the progress indicator in both callbacks. A successful reply shows a fixed
 * literal confirmation instead of the server's msg, and only a non-success reply reads msg.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.GuideRemarkContract;
import com.evterix.epark.mvp.models.GuideRemarkModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改导航车位备注描述
 */

public class GuideRemarkPresenter implements GuideRemarkContract.GuideRemarkPresenter {
    private GuideRemarkModel guideRemarkModel;
    private GuideRemarkContract.GuideRemarkView guideRemarkView;

    /**
     * Each presenter creates its own model, and the view is used by both callbacks.
     */
    public GuideRemarkPresenter(GuideRemarkContract.GuideRemarkView guideRemarkView) {
        this.guideRemarkView = guideRemarkView;
        guideRemarkModel = new GuideRemarkModel();
    }

    @Override
    public void updateRemark(String postJson) {
        guideRemarkView.showProgress();
        guideRemarkModel.updateRemark(postJson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                guideRemarkView.hideProgress();
                // A reply without code only hides the progress, so the user sees no message at
                // all.
                if (json.has("code")){
                    try {
                        String code = json.getString("code");
                        if (Constans.CODE.equals(code)){
                            guideRemarkView.showInfo("修改成功");
                        }else{
                            // msg is read only on this branch, so a successful reply needs no msg.
                            // A missing msg here throws JSONException, which is printed and leaves
                            // no message shown.
                            String msg = json.getString("msg");
                            guideRemarkView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                guideRemarkView.hideProgress();
                // Connectivity at callback time picks between ERROR_MSG and NET_ERROR. The msg
                // passed in is not shown.
                if (NetWorkManager.isConnection()){
                    guideRemarkView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    guideRemarkView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
