/*
 * Turns each message request into a call on NetWorks.jsonService and subscribes to it through
 * NetWorks.setSubscribe. One shared observer factory adapts the RxJava events to the caller's
 * EPCallBack. No state is kept between calls, so the four requests can be made in any order and
 * may overlap, and each call gets its own observer. Results reach the caller only through the
 * callback, never as return values.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyInformContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Requests of the message list: its pages, the overview by type, and reading or deleting one message.
 */
public class MyInformModel implements MyInformContract.MyInformModel {

    @Override
    public void getInform(int page, int limit, EPCallBack<JSONObject> callBack) {
        // page and limit are passed through unchanged, and no range check is made here.
        NetWorks.setSubscribe(NetWorks.jsonService.getInform(page, limit), observer(callBack));
    }

    @Override
    public void getInformRead(int type, String url, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInformRead(type, url), observer(callBack));
    }

    @Override
    public void getInformDelete(int id, String type, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInformDelete(id, type), observer(callBack));
    }

    @Override
    public void getMsgList(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMsgList(), observer(callBack));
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
                // e.getMessage() can be null for an error built without a message, and that null
                // is then handed to onFaild.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }
}
