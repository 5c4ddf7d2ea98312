/*
 * Loads one page from NetWorks.jsonService.getReleases(page, rows) and forwards the JSONObject to
 * onSuccess or the error's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyReleaseContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 我发布的活动 Model
 */
public class PartyReleaseModel implements PartyReleaseContract.PartyReleaseModel {

    @Override
    public void getReleases(int page, int rows, EPCallBack<JSONObject> callBack) {
        // The model keeps no page counter, so the caller chooses page and rows for each call and
        // merges the pages itself.
        NetWorks.setSubscribe(NetWorks.jsonService.getReleases(page, rows), new Observer<JSONObject>() {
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
