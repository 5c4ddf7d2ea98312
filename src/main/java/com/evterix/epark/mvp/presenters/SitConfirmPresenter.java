/*
 * Sends the orderInfo string through SitConfirmModel.orderSpace and reports the outcome to the
 * confirm view given to the constructor. Progress is shown before the request and hidden first in
 * both callbacks; a code equal to Constans.CODE shows a fixed confirmation via showInfo, any other
 * code shows the server's msg, a body without code shows a fixed error text, and a failed request
 * shows Constans.ERROR_MSG or Constans.NET_ERROR depending on NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitConfirmContract;
import com.evterix.epark.mvp.models.SitConfirmModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SitConfirmPresenter implements SitConfirmContract.SitConfirmPresenter {
    private SitConfirmContract.SitConfirmView confirmView;
    private SitConfirmModel confirmModel;

    public SitConfirmPresenter(SitConfirmContract.SitConfirmView confirmView) {
        this.confirmView = confirmView;
        this.confirmModel = new SitConfirmModel();
    }

    @Override
    public void orderSpace(String orderInfo) {
        confirmView.showProgress();
        confirmModel.orderSpace(orderInfo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                confirmView.hideProgress();

                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            confirmView.showInfo("预定成功");
                        } else {
                            String msg = null;
                            msg = message.getString("msg");
                            confirmView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A code or msg that cannot be read is only logged, leaving the view with
                        // the progress hidden and no message.
                        e.printStackTrace();
                    }
                } else {
                    confirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                confirmView.hideProgress();
                if (NetWorkManager.isConnection())
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                else
                    confirmView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }
}
