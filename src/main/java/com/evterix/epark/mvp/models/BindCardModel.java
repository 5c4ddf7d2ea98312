/*
 * Sends a card binding body to the JSON service. The reply goes to callBack.onSuccess, or the
 * error message goes to callBack.onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BindCardContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class BindCardModel implements BindCardContract.BindCardModel {
    /**
     * The body is sent unchanged; any formatting or validation of card data is the caller's job.
     */
    @Override
    public void bindCard(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.bindCard(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            // Completion is ignored, so the callback gets no signal beyond success or failure.
            @Override
            public void onComplete() {

            }
        });
    }
}
