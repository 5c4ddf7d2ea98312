/*
 * Requests the car-space list for a JSON query and relays the JSONObject reply to onSuccess, or
 * the failure's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CarSpaceListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class CarSpaceListModel implements CarSpaceListContract.CarSpaceListCardModel {
    @Override
    public void listCarSpace(String json, EPCallBack<JSONObject> callBack) {
        // The json is forwarded as given. The Disposable in onSubscribe is ignored, so this class
        // cannot cancel the request.
        NetWorks.setSubscribe(NetWorks.jsonService.listCarSpace(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, in which case onFaild receives null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
