/*
 * Issues two schedule-related requests, built from params Strings supplied by the caller, through
 * jsonService.getMark and jsonService.getScheduleList, and forwards each result to an EPCallBack.
 * Both follow the same path: NetWorks.setSubscribe subscribes an anonymous Observer whose onNext
 * calls onSuccess and whose onError calls onFaild with the message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ScheContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class ScheModel implements ScheContract.ScheModel {

    @Override
    public void getMark(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMark(params),
                new Observer<JSONObject>() {
                    // The Disposable is not stored, so this model has no handle to cancel the
                    // request once it has started.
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

                    // Nothing happens on completion; the callback hears only of data or errors.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getScheduleList(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleList(params),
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
