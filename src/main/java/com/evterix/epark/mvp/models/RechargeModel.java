/*
 * Starts a recharge through one of two endpoints, recharge or recharge2, each taking the caller's
 * body string as is. Both go through the private subscribe helper, which hands the single reply to
 * onSuccess or the error text to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.RechargeContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 账户充值: creates a recharge order ({amount, payType}); the reply holds the WeChat or Alipay pay
 * parameters.
 */
public class RechargeModel implements RechargeContract.RechargeModel {

    @Override
    public void recharge(String body, EPCallBack<JSONObject> ePCallBack) {
        subscribe(NetWorks.jsonService.recharge(body), ePCallBack);
    }

    @Override
    public void recharge2(String body, EPCallBack<JSONObject> ePCallBack) {
        // Takes the same body and callback as recharge; only the service endpoint differs.
        subscribe(NetWorks.jsonService.recharge2(body), ePCallBack);
    }

    /**
     * Shared by both recharge calls so the reply handling lives in one place; a stream that
     * completes without an item calls neither callback.
     */
    private void subscribe(Observable<JSONObject> observable, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(observable, new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
