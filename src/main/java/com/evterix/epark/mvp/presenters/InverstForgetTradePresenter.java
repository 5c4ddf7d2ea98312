/*
 * Checks a pay password through InverstForgetTradeModel and reports the outcome to the view.
 * checkPayPassword shows progress, sends sifieldPassword to the model and hides progress when the
 * reply arrives. A code equal to Constans.CODE calls showInfo with an empty string, and any other
 * code shows the server "msg". A transport failure picks Constans.ERROR_MSG or Constans.NET_ERROR
 * according to NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InverstForgetTradeContract;
import com.evterix.epark.mvp.models.InverstForgetTradeModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InverstForgetTradePresenter implements InverstForgetTradeContract.InverstForgetTradePresenter {
    private InverstForgetTradeContract.InverstForgetTradeView forgetTradeView;
    private InverstForgetTradeModel forgetTradeModel;

    public InverstForgetTradePresenter(InverstForgetTradeContract.InverstForgetTradeView forgetTradeView) {
        this.forgetTradeView = forgetTradeView;
        forgetTradeModel = new InverstForgetTradeModel();
    }

    @Override
    public void checkPayPassword(String sifieldPassword) {
        // Progress is shown before the request, and both callbacks hide it.
        forgetTradeView.showProgress();
        forgetTradeModel.checkPayPassword(sifieldPassword, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                forgetTradeView.hideProgress();
                // A reply missing "code" is ignored once progress is hidden, so the view gets
                // neither success nor error.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The empty string carries no text; the call itself marks a passed
                            // check.
                            forgetTradeView.showInfo("");
                        } else {
                            forgetTradeView.showErrorMsg(object.getString("msg"));
                        }

                    } catch (JSONException e) {
                        // A missing "msg" on a failing code ends here with only a printed stack
                        // trace.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                forgetTradeView.hideProgress();
                forgetTradeView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    forgetTradeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    forgetTradeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
