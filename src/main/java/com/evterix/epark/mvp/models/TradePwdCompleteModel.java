/*
 * Sends the trade password body through the private subscribe helper, which relays the single
 * reply to onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.TradePwdCompleteContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Sets the trade password: the new one twice with the SMS code, or with the old password when it
 * is changed.
 */
public class TradePwdCompleteModel implements TradePwdCompleteContract.TradePwdCompleteModel {

    @Override
    public void setPayPassword(String body, EPCallBack<JSONObject> callBack) {
        // The body is built by the caller and sent unchanged to setPayPassword, the only endpoint
        // this class calls.
        subscribe(NetWorks.jsonService.setPayPassword(body), callBack);
    }

    /**
     * No Disposable is kept and onComplete is empty, so only onNext and onError reach the
     * callback.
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
