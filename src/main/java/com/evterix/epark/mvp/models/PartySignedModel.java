/*
 * Sends an id and a body string to NetWorks.jsonService.getSignList and passes the returned
 * JSONObject or the error message to the callback.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartySignedContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动签到表 Model
 */
public class PartySignedModel implements PartySignedContract.PartySignedModel {

    @Override
    public void getSignList(String id, String body, EPCallBack<JSONObject> callBack) {
        // The body string is forwarded unchanged, and the caller builds whatever query it carries.
        NetWorks.setSubscribe(NetWorks.jsonService.getSignList(id, body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text reaches the caller, and it may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
