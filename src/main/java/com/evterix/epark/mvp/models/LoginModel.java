/*
 * Sends login and SMS-code requests for the presenter, each as a JSON string built by the caller,
 * and returns the server's JSON reply or an error message through an EPCallBack. Both methods
 * repeat the same observer: the item goes to onSuccess and a failure goes to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.LoginContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Login by password or SMS code, and the SMS code for it.
 */
public class LoginModel implements LoginContract.LoginModel {

    @Override
    public void getLogin(String dataJson, EPCallBack<JSONObject> callBack) {
        // dataJson is passed unchanged; this class neither builds nor checks it.
        NetWorks.setSubscribe(NetWorks.jsonService.login(dataJson), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only the Throwable's message is passed on, so the caller cannot tell a network
                // failure from any other error by type.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSms(String dataJson, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(dataJson), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null, and that null is what onFaild then receives.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
