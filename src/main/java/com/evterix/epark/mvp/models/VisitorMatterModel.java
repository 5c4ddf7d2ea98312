/*
 * Loads visitor matters with one request, passing its string argument to getMatter through the
 * private subscribe helper, which relays the JSON reply or the error message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.VisitorMatterContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Visitor matters (one per invitation), paged by the JSON body.
 */
public class VisitorMatterModel implements VisitorMatterContract.VisitorMatterModel {

    @Override
    public void getMatter(String appUserId, EPCallBack<JSONObject> callBack) {
        // The parameter is named appUserId, but it is sent unchanged as the only request value; no
        // page number is added here.
        subscribe(NetWorks.jsonService.getMatter(appUserId), callBack);
    }

    /**
     * onSubscribe and onComplete do nothing, so only onNext and onError reach the callback.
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
