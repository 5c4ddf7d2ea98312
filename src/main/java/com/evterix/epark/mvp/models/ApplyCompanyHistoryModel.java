/*
 * Fetches the application history from the JSON service with no arguments. The JSONObject reply
 * goes to callBack.onSuccess, or the error message goes to callBack.onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ApplyCompanyHistoryContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class ApplyCompanyHistoryModel implements ApplyCompanyHistoryContract.ApplyCompanyHistoryModel {
    @Override
    public void applyHistory(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.applyHistory(), new Observer<JSONObject>() {
            // The subscription is discarded, so this request cannot be cancelled from the model.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            // The message text may be null, and the exception itself is not passed on.
            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
