/*
 * Requests getQrList data with an id and a rows count but no page number, unlike the paged models,
 * and relays the JSONObject or the error message to the callback.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartySignContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动签到 Model
 */
public class PartySignModel implements PartySignContract.PartySignModel {

    @Override
    public void getQrList(String id, int rows, EPCallBack<JSONObject> callBack) {
        // Neither argument is checked here.
        NetWorks.setSubscribe(NetWorks.jsonService.getQrList(id, rows), new Observer<JSONObject>() {
            // The Disposable is dropped, so this model cannot cancel the request.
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
