/*
 * Saves an edited remark for the remark view. updateRemark shows progress, sends the prepared
 * params through the model made in the constructor, and hides progress when either callback runs.
 * A code equal to Constans.CODE shows a fixed update-complete text, any other code shows the
 * server msg, and a body without code shows a fixed network-error text. Transport failures show
 * Constans.ERROR_MSG when connected and Constans.NET_ERROR when offline.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RemarkContract;
import com.evterix.epark.mvp.models.RemarkModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RemarkPresenter implements RemarkContract.RemarkPresenter{
    private RemarkContract.RemarkView remarkView;
    private RemarkModel remarkModel;

    public RemarkPresenter(RemarkContract.RemarkView remarkView) {
        this.remarkView = remarkView;
        remarkModel = new RemarkModel();
    }

    @Override
    public void updateRemark(String params) {
        remarkView.showProgress();
        remarkModel.updateRemark(params,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                remarkView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            remarkView.showInfo("更新完成");
                        } else {
                            // msg is only read on the failure path, so a successful body needs
                            // just the code field.
                            String msg = object.getString("msg");
                            remarkView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    remarkView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                remarkView.hideProgress();
                if (NetWorkManager.isConnection()){
                    remarkView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    remarkView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
