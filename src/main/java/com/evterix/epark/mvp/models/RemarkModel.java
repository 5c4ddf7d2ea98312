/*
 * Sends a remark update through the private subscribe helper, which relays the one reply to
 * onSuccess or the error text to onFaild. The body is a caller-built string sent unchanged.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.RemarkContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Update of an invitation's or a visitor record's remark.
 */
public class RemarkModel implements RemarkContract.RemarkModel {

    @Override
    public void updateRemark(String updateOwnerDto, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.updateRemark(updateOwnerDto), callBack);
    }

    /**
     * No Disposable is kept, so this class cannot stop a request once it has started; only onNext
     * and onError reach the callback.
     */
    private void subscribe(Observable<JSONObject> observable, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(observable, new Observer<JSONObject>() {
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
