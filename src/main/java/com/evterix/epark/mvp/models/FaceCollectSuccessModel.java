/*
 * Forwards two string-bodied requests to the shared NetWorks JSON service and reports each outcome
 * through an EPCallBack. Each method builds its request Observable from NetWorks.jsonService and
 * hands it, with a fresh anonymous Observer, to NetWorks.setSubscribe. That Observer passes a
 * reply to onSuccess and a failure's message to onFaild. The class holds no fields, so calls share
 * no state and may be made in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.FaceCollectSuccessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Sends a collected face picture (uploadFace) and saves it to the user (saveFace).
 */
public class FaceCollectSuccessModel implements FaceCollectSuccessContract.FaceCollectSuccessModel {

    @Override
    public void uploadFace(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.uploadFace(data), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() can return null, so onFaild may receive null rather than
                // a text.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void saveFace(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.saveFace(data), new Observer<JSONObject>() {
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
