/*
 * Pages through one message type and marks messages read, sending each request through
 * NetWorks.jsonService and NetWorks.setSubscribe. A private static factory builds a new Observer
 * per call that relays a reply to onSuccess and an error message to onFaild. Two read requests
 * exist side by side, one taking an info type and an id string and one taking a caller-built
 * string, and the model does not choose between them.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InformDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Requests of one message type's list: its pages, and marking one or all of them read.
 */
public class InformDetailModel implements InformDetailContract.InformDetailModel {

    @Override
    public void getMsgDetailList(int pageIndex, int pageSize, String type, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMsgDetailList(pageIndex, pageSize, type), observer(callBack));
    }

    @Override
    public void getInformRead(int infoType, String ids, EPCallBack<JSONObject> callBack) {
        // ids is passed as one string, so any separator between several ids must already be in it.
        NetWorks.setSubscribe(NetWorks.jsonService.getInformRead(infoType, ids), observer(callBack));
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
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }
}
