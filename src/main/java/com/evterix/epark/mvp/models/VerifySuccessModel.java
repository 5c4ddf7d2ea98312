/*
 * Runs two independent requests after a face check: verify with the user id and LoginFaceVerify
 * with a key. Each subscribes its own Observer that forwards the single JSON reply or the error
 * message to the callback, and no state is shared.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.VerifySuccessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * After a face check: marks the user verified (verify), or logs in with the face (LoginFaceVerify).
 */
public class VerifySuccessModel implements VerifySuccessContract.VerifySuccessModel {

    @Override
    public void verify(String appUserId, EPCallBack<JSONObject> callBack) {
        // appUserId is sent unchanged; an empty or null id is not caught here.
        NetWorks.setSubscribe(NetWorks.jsonService.verify(appUserId), new Observer<JSONObject>() {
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
    public void LoginFaceVerify(String key, EPCallBack<JSONObject> callBack) {
        // The upper-case method name maps to the lower-case loginFaceVerify endpoint; key is
        // passed as is.
        NetWorks.setSubscribe(NetWorks.jsonService.loginFaceVerify(key), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A null message reaches onFaild as null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
