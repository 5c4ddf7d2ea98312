/*
 * Fetches one record's details by id via NetWorks.jsonService.getOrderInfoDetails. The private
 * subscribe helper delivers the JSON reply, or the failure message, to the caller's EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyInvestDetailsContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * One record of the account with the order behind it.
 */
public class MyInvestDetailsModel implements MyInvestDetailsContract.MyInvestDetailsModel {

    @Override
    public void getOrderInfoDetails(String id, EPCallBack<JSONObject> callBack) {
        // The id string is forwarded exactly as given.
        subscribe(NetWorks.jsonService.getOrderInfoDetails(id), callBack);
    }

    /**
     * Wraps any JSONObject Observable so that each emitted item goes to onSuccess and a
     * terminating error goes to onFaild. Completion is not reported, and the Disposable is not
     * kept.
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
