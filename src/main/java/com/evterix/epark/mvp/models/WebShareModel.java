/*
 * Requests the share data for one numeric id and relays the JSON reply to onSuccess or the error
 * message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.WebShareContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The title, text, link and picture that a shared invitation page carries.
 */
public class WebShareModel implements WebShareContract.WebShareModel {

    @Override
    public void getShare(int id, EPCallBack<JSONObject> callBack) {
        // VisiteHistoryModel calls the same getShare endpoint; the id is sent as is.
        NetWorks.setSubscribe(NetWorks.jsonService.getShare(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null and is passed on unchanged.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
