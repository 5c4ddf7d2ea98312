/*
 * Loads one record by its String id through NetWorks.jsonService.getSitDetail and relays the
 * result to an EPCallBack. Emitted JSONObjects go to onSuccess, and errors go to onFaild with the
 * exception message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitHistoryDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SitHistoryDetailModel implements SitHistoryDetailContract.SitHistoryDetailModel {

    /**
     * The id is a String and is passed as is; null or empty ids are not screened here.
     */
    @Override
    public void getSitDetail(String id, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getSitDetail(id),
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

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
