/*
 * Submits a refund request body to the model and reports the outcome to the view. Progress shows
 * before the call and hides in either callback. A success code shows a fixed confirmation asking
 * the user to wait for review, any other code shows the server's msg, and a missing code shows a
 * network-error text. A transport failure shows ERROR_MSG or NET_ERROR depending on connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AccountRecoardMoneyContract;
import com.evterix.epark.mvp.models.AccountRecoardMoneyModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRecoardMoneyPresenter implements AccountRecoardMoneyContract.AccountRecoardMoneyPresenter {


    private AccountRecoardMoneyContract.AccountRecoardMoneyView refundMoneyView;
    private AccountRecoardMoneyModel refundMoneyModel;

    public AccountRecoardMoneyPresenter(AccountRecoardMoneyContract.AccountRecoardMoneyView refundMoneyView) {
        this.refundMoneyView = refundMoneyView;
        refundMoneyModel = new AccountRecoardMoneyModel();
    }

    @Override
    public void postRefundMoneyData(String bodys) {
        refundMoneyView.showProgress();
        // bodys is forwarded as given; it is neither checked nor parsed here.
        refundMoneyModel.postRefundMoneyData(bodys, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                refundMoneyView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            refundMoneyView.showSuccess("申请成功，请耐心等待审核");
                        } else {
                            String msg = jsonObject.getString("msg");
                            refundMoneyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    refundMoneyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                refundMoneyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    refundMoneyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    refundMoneyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
