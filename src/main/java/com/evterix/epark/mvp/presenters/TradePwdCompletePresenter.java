/*
 * Sends a new payment password through the model and reports the outcome to the view. Progress is
 * shown before the call and hidden first in both callbacks. A reply with the success code gets a
 * fixed confirmation through showInfo. Any other code shows the server's msg text, and a transport
 * failure shows ERROR_MSG or NET_ERROR depending on connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.TradePwdCompleteContract;
import com.evterix.epark.mvp.models.TradePwdCompleteModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TradePwdCompletePresenter implements TradePwdCompleteContract.TradePwdCompletePresenter{
    private TradePwdCompleteContract.TradePwdCompleteView tradePwdCompleteView;
    private TradePwdCompleteModel tradePwdCompleteModel;

    public TradePwdCompletePresenter(TradePwdCompleteContract.TradePwdCompleteView tradePwdCompleteView) {
        this.tradePwdCompleteView = tradePwdCompleteView;
        tradePwdCompleteModel = new TradePwdCompleteModel();
    }

    @Override
    public void setPayPassword(String payPassword) {
        tradePwdCompleteView.showProgress();
        tradePwdCompleteModel.setPayPassword(payPassword, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                tradePwdCompleteView.hideProgress();
                // A reply without a code field falls through silently: progress is already hidden
                // and no message appears.
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            tradePwdCompleteView.showInfo("设置成功");

                        } else {
                            // msg is read only on the non-success branch. If it is missing,
                            // getString throws, the catch prints it, and the user sees nothing.
                            String msg = event.getString("msg");
                            tradePwdCompleteView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String event) {
                tradePwdCompleteView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    tradePwdCompleteView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    tradePwdCompleteView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
