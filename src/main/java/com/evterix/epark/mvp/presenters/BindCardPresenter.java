/*
 * Sends a card-binding request built from one string value and maps the reply to view messages.
 * bindCard shows progress and passes the value to the model unchanged, and both callbacks hide
 * progress first. A success code yields a fixed confirmation through showInfo, any other code the
 * server's "msg", and a reply without "code" a fixed error text.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BindCardContract;
import com.evterix.epark.mvp.models.BindCardModel;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCardPresenter implements BindCardContract.BindCardPresenter {
    private BindCardContract.BindCardView bindCardView;
    private BindCardModel bindCardModel;

    public BindCardPresenter(BindCardContract.BindCardView bindCardView) {
        this.bindCardView = bindCardView;
        bindCardModel = new BindCardModel();
    }

    @Override
    public void bindCard(String value) {
        bindCardView.showProgress();
        bindCardModel.bindCard(value, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bindCardView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        // Only an exact string match with Constans.CODE counts as success; any
                        // other code, including one with different spacing, takes the error
                        // branch.
                        if (Constans.CODE.equals(code)) {
                            bindCardView.showInfo("绑卡成功");
                        } else {
                            String msg = object.getString("msg");
                            bindCardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // If reading "code" or "msg" fails, the exception is only printed, and the
                        // view shows nothing beyond the hidden progress.
                        e.printStackTrace();
                    }
                } else {
                    bindCardView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String error) {
                bindCardView.hideProgress();
                // The failure text is chosen by current connectivity, not by the unused error
                // argument.
                if (NetWorkManager.isConnection()) {
                    bindCardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bindCardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
