/*
 * Sends the account cancellation request with no arguments and relays the JSON reply to onSuccess
 * or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.UserCancelContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Cancels the signed-in user's account.
 */
public class UserCancelModel implements UserCancelContract.UserCancelModel {

    @Override
    public void userCancel(EPCallBack<JSONObject> callBack) {
        // No user id is passed, so the service call alone decides whose account is cancelled.
        NetWorks.setSubscribe(NetWorks.jsonService.userCancel(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // The message may be null, and the exception itself is not passed on.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
