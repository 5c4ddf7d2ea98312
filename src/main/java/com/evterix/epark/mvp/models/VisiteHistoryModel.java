/*
 * Fetches an invitation's details by car number and user, and its share data by numeric id. Both
 * go through the private subscribe helper, which relays the one reply to onSuccess or the error
 * message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.VisiteHistoryContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * One invitation's details and its share card.
 */
public class VisiteHistoryModel implements VisiteHistoryContract.VisiteHistoryModel {

    @Override
    public void getVisiteInfo(String carno, String appUserId, EPCallBack<JSONObject> callBack) {
        // carno and appUserId are sent in that order, unchanged.
        subscribe(NetWorks.jsonService.getVisiteInfo(carno, appUserId), callBack);
    }

    @Override
    public void getShare(int id, EPCallBack<JSONObject> callBack) {
        // Uses the same getShare endpoint that WebShareModel calls.
        subscribe(NetWorks.jsonService.getShare(id), callBack);
    }

    /**
     * Keeps no Disposable, and a stream ending with no item calls no callback.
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
