/*
 * Fetches two server replies that take no arguments and relays each one to the caller's
 * EPCallBack. Both methods build an Observable from NetWorks.jsonService and subscribe it through
 * NetWorks.setSubscribe with a per-call Observer. A reply goes to onSuccess unchanged, and an
 * error becomes its message string for onFaild. No state is kept between calls, so the two
 * requests are independent of each other and of their order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.FaceTokenContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Fetches the face service's access token and the verify token of one face check.
 */
public class FaceTokenModel implements FaceTokenContract.FaceTokenModel {

    @Override
    public void getFaceToken(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getFaceToken(), new Observer<JSONObject>() {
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

            // Completion triggers no callback, so the caller learns the result only from onSuccess
            // or onFaild.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getVerifyToken(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getVerifyToken(), new Observer<JSONObject>() {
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
