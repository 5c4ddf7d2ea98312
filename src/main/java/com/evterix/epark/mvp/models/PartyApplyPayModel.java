/*
 * Wraps three payment-related service calls: account info, pay parameters for an order, and paying
 * from balance. Each one sends its request through NetWorks.setSubscribe and relays the JSONObject
 * or the error message to its own EPCallBack. The class keeps no state between calls and imposes
 * no order on them. Any sequence, such as reading the account before paying, is up to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyApplyPayContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动报名支付 Model
 */
public class PartyApplyPayModel implements PartyApplyPayContract.PartyApplyPayModel {

    @Override
    public void getUserAccountInfo(EPCallBack<JSONObject> callBack) {
        // No parameters are passed, so the request carries nothing from this model.
        NetWorks.setSubscribe(NetWorks.jsonService.getUserAccountInfo(), new Observer<JSONObject>() {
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

    @Override
    public void getPayParam(int orderId, String payType, EPCallBack<JSONObject> callBack) {
        // orderId and payType go to the service unchanged, and this model does not check payType
        // against any set of values.
        NetWorks.setSubscribe(NetWorks.jsonService.getPayParam(orderId, payType), new Observer<JSONObject>() {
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

    @Override
    public void payWithBalance(String body, EPCallBack<JSONObject> callBack) {
        // The body string is forwarded as is, and the payment result comes back only through
        // callBack.
        NetWorks.setSubscribe(NetWorks.jsonService.payWithBalance(body), new Observer<JSONObject>() {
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
