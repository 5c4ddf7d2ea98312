/*
 * Fetches the users tied to one id through NetWorks.jsonService.listUser and forwards the response
 * to an EPCallBack without parsing it.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyApplyGridContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动报名用户 Model
 */
public class PartyApplyGridModel implements PartyApplyGridContract.PartyApplyGridModel {

    @Override
    public void listUser(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.listUser(id), new Observer<JSONObject>() {
            // The Disposable is not kept, so this model cannot cancel the request.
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

            // Completion is not reported, so if the source ends without emitting, neither callback
            // method is called.
            @Override
            public void onComplete() {

            }
        });
    }
}
