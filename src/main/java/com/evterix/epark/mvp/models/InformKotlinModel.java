/*
 * Makes two requests, one without arguments and one with a caller-built string, through
 * NetWorks.jsonService and NetWorks.setSubscribe. Both use a private static factory that returns a
 * new Observer per call, forwarding the JSONObject to onSuccess and the error message to onFaild.
 * readMsg calls the same service method as InformDetailModel.readMsg with the string unchanged.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InformKotlinContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Requests of the message centre: the counts by type, and marking messages read.
 */
public class InformKotlinModel implements InformKotlinContract.InformKotlinModel {

    @Override
    public void msgCenter(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.msgCenter(), observer(callBack));
    }

    @Override
    public void readMsg(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.readMsg(data), observer(callBack));
    }

    /** Hands the reply, or the error's message, to the callback. */
    private static Observer<JSONObject> observer(EPCallBack<JSONObject> callBack) {
        return new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject s) {
                callBack.onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // A null message is passed on as null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }
}
