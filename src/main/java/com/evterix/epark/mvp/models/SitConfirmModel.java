/*
 * Sends a params String built by the caller through NetWorks.jsonService.orderSpace, then passes
 * the JSONObject reply to the EPCallBack's onSuccess, or the message of any error to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitConfirmContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SitConfirmModel implements SitConfirmContract.SitConfirmModel{

    @Override
    public void orderSpace(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.orderSpace(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        // The reply is forwarded without inspection, so the callback must check
                        // any status inside the JSON itself.
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
