/*
 * Sends the message requests through NetWorks.jsonService and NetWorks.setSubscribe. A new
 * observer from the static observer() helper passes each reply to the EPCallBack. Nothing is
 * shared between calls, so they can run in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyInformsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Requests of the message list: its pages, reading one message and reading them all.
 */
public class MyInformsModel implements MyInformsContract.MyInformsModel {

    @Override
    public void msgList(int page, int limit, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.msgList(page, limit), observer(callBack));
    }

    @Override
    public void getInformRead(int type, String url, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInformRead(type, url), observer(callBack));
    }

    @Override
    public void readAllMsg(EPCallBack<JSONObject> callBack) {
        // readAllMsg takes no arguments, so which messages it covers is not set by any parameter
        // here.
        NetWorks.setSubscribe(NetWorks.jsonService.readAllMsg(), observer(callBack));
    }

    /** Hands the reply, or the error's message, to the callback. */
    private static Observer<JSONObject> observer(EPCallBack<JSONObject> callBack) {
        return new Observer<JSONObject>() {
            // The Disposable is dropped, so the request cannot be cancelled through this model.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject s) {
                callBack.onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }
}
