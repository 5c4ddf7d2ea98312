/*
 * Sends a request built from a params String through NetWorks.jsonService.orderSpaceWarn and
 * routes the outcome to an EPCallBack: emitted JSONObjects go to onSuccess, and errors go to
 * onFaild as their message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SitDetailModel implements SitDetailContract.SitDetailModel {

    @Override
    public void orderSpaceWarn(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.orderSpaceWarn(params),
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

                    // Completion is ignored, so a source that ends with no emission leaves the
                    // callback uncalled.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
