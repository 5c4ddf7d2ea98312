/*
 * Submits a body string to NetWorks.jsonService.apply and relays the returned JSONObject or the
 * error message to the callback. The caller builds the body, and this class neither changes nor
 * validates it.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyApplyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动报名 Model
 */
public class PartyApplyModel implements PartyApplyContract.PartyApplyModel {

    @Override
    public void apply(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.apply(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                // The emitted JSONObject is passed on unchanged, and any status field inside it is
                // left for the caller to read.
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
