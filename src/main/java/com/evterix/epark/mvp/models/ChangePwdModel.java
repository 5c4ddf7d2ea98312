/*
 * Two independent requests. Each takes a JSON string and reports the server's JSONObject, or a
 * failure's message, through EPCallBack. No state is shared between them.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ChangePwdContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Change of the login password: the SMS code and the new password.
 */
public class ChangePwdModel implements ChangePwdContract.ChangePwdModel {

    @Override
    public void getSms(String json, EPCallBack<JSONObject> callBack) {
        // Uses the same sendSms call as ChangePhoneModel.getSms. json is the only argument, so
        // anything that marks this as a password change must be in it.
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(json), new Observer<JSONObject>() {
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
    public void update_password(String json, EPCallBack<JSONObject> callBack) {
        // The json is not checked here; a missing code or password reaches the server unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.update_password(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only e.getMessage() is passed on, and it may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
