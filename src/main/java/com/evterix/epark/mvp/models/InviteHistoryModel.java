/*
 * Sends a caller-built JSON filter string to NetWorks.jsonService.getListHis and reports the reply
 * through an EPCallBack. The private subscribe helper attaches a new Observer per call that relays
 * the JSONObject to onSuccess or the error message to onFaild. No state is kept between pages.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InviteHistoryContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Earlier visitors, filtered by the JSON body (name, mobile, invite type, page).
 */
public class InviteHistoryModel implements InviteHistoryContract.InviteHistoryModel {

    @Override
    public void getListHis(String dataJson, EPCallBack<JSONObject> callBack) {
        // dataJson is passed unchanged; this model neither builds nor checks it.
        subscribe(NetWorks.jsonService.getListHis(dataJson), callBack);
    }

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
