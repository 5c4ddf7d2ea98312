/*
 * Loads one page of getMyPartic results through NetWorks.jsonService.getMyPartic(page, rows) and
 * hands the raw JSONObject to the callback. Errors are reduced to their message before they reach
 * onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyCanContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 我参与的活动 Model
 */
public class PartyCanModel implements PartyCanContract.PartyCanModel {

    @Override
    public void getMyPartic(int page, int rows, EPCallBack<JSONObject> callBack) {
        // Each call starts its own request with its own Observer, so results from separate calls
        // are not linked.
        NetWorks.setSubscribe(NetWorks.jsonService.getMyPartic(page, rows), new Observer<JSONObject>() {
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
