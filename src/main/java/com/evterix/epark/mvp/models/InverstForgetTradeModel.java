/*
 * Checks a password string through NetWorks.jsonService.checkPayPassword and reports the outcome
 * through an EPCallBack. The public method only selects the Observable. The private subscribe
 * helper attaches an Observer that relays the reply to onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InverstForgetTradeContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Checks the current trade password, sent as {"password": ...}.
 */
public class InverstForgetTradeModel implements InverstForgetTradeContract.InverstForgetTradeModel {

    @Override
    public void checkPayPassword(String data, EPCallBack<JSONObject> callBack) {
        // The data string is forwarded as the caller built it; this model neither assembles nor
        // reads the password JSON.
        subscribe(NetWorks.jsonService.checkPayPassword(data), callBack);
    }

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
