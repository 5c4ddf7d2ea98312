/*
 * Sends two requests through the shared NetWorks JSON service, one carrying a mobile number and
 * one a caller-built string, and reports each through an EPCallBack. Each method subscribes a
 * per-call Observer via NetWorks.setSubscribe that passes the reply to onSuccess or the error
 * message to onFaild. The model stores nothing, so it does not enforce the order of sending the
 * code and changing the password.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ForgetPwdContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Forgotten password: the SMS code to the mobile, and the new password.
 */
public class ForgetPwdModel implements ForgetPwdContract.ForgetPwdModel {

    @Override
    public void changePwd(String data, EPCallBack<JSONObject> callBack) {
        // The contract method is changePwd, but the service call it makes is forgetPassword, so
        // search for that name when tracing the request.
        NetWorks.setSubscribe(NetWorks.jsonService.forgetPassword(data), new Observer<JSONObject>() {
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
    public void sendSms(String mobile, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(mobile), new Observer<JSONObject>() {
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
