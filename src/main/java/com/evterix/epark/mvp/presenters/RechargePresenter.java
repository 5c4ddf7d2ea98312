/*
 * Starts a recharge payment and passes the server's answer to the view, either as WXDto payment
 * data or as plain text. recharge takes the request params and a payType that only matters after a
 * successful code, while recharge2 reads every success as WXDto data. Both log the raw response,
 * hide progress, and treat any code other than Constans.CODE as an error carrying the server msg.
 * A JSONException here also shows Constans.ERROR_MSG, so a malformed body still produces a
 * message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RechargeContract;
import com.evterix.epark.mvp.models.RechargeModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter implements RechargeContract.RechargePresenter {
    private RechargeContract.RechargeView rechargeView;
    private RechargeModel rechargeModel;

    public RechargePresenter(RechargeContract.RechargeView rechargeView) {
        this.rechargeView = rechargeView;
        rechargeModel = new RechargeModel();
    }

    @Override
    public void recharge(String params, final int payType) {
        rechargeView.showProgress();
        rechargeModel.recharge(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                rechargeView.hideProgress();
                // The raw body is logged before parsing, so it is recorded even when the fields
                // below are missing.
                LogUtil.logI(object.toString());
                try {
                    // A code other than Constans.CODE shows msg. Otherwise payType 11 reads data as
                    // a WXDto for showWX, and every other value passes data to showInfo as text.
                    if (!Constans.CODE.equals(object.getString("code"))){
                        rechargeView.showErrorMsg(object.getString("msg"));
                    } else if (payType == 11){
                        rechargeView.showWX(JsonUtils.parseJsonToBean(object.getString("data"),WXDto.class));
                    } else {
                        String data = object.getString("data");
                        rechargeView.showInfo(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Progress is already hidden, so this message is what tells the user the
                    // request ended.
                    rechargeView.showErrorMsg(Constans.ERROR_MSG);
                }
            }

            @Override
            public void onFaild(String error) {
                rechargeView.hideProgress();
                if (NetWorkManager.isConnection()){
                    rechargeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    rechargeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void recharge2(String param) {
        rechargeView.showProgress();
        rechargeModel.recharge2(param,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                rechargeView.hideProgress();
                LogUtil.logI(object.toString());
                try {
                    if (!Constans.CODE.equals(object.getString("code"))){
                        rechargeView.showErrorMsg(object.getString("msg"));
                    } else {
                        rechargeView.showWX(JsonUtils.parseJsonToBean(object.getString("data"), WXDto.class));
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                    rechargeView.showErrorMsg(Constans.ERROR_MSG);
                }
            }

            @Override
            public void onFaild(String error) {
                rechargeView.hideProgress();
                if (NetWorkManager.isConnection()){
                    rechargeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    rechargeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
