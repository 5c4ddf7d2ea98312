/*
 * Sends a detail query and a work-order reply, each as a caller-built string, through the shared
 * NetWorks JSON service. Each method subscribes the service's Observable via NetWorks.setSubscribe
 * with its own anonymous Observer, which passes the JSONObject to onSuccess or the error message
 * to onFaild. The model has no fields, so a reply request does not depend on an earlier detail
 * request having been made through this object.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.FeedBackDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class FeedBackDetailModel implements FeedBackDetailContract.FeedBackDetailModel {
    @Override
    public void getFeedBackDetail(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getFeedBackDetail(data), new Observer<JSONObject>() {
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

    @Override
    public void createWorkOrderReply(String data, EPCallBack<JSONObject> callBack) {
        // The data string is passed on unchanged; this model does not inspect or validate it.
        NetWorks.setSubscribe(NetWorks.jsonService.createWorkOrderReply(data), new Observer<JSONObject>() {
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
