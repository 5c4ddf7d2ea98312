/*
 * Fetches a rental list from NetWorks.jsonService using a params String built by the caller, and
 * forwards the outcome to an EPCallBack: each emitted JSONObject goes to onSuccess, and any error
 * goes to onFaild with its message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.RentalInfoListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class RentalInfoListModel implements RentalInfoListContract.RentalInfoListModel {


    @Override
    public void listRentalInfo(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getRentalListInfo(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    // Completion is ignored, so a stream that ends without emitting never reaches
                    // the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
