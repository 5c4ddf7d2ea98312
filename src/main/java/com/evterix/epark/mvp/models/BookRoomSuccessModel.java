/*
 * Sends the booking-success request built from a JSON string and passes the server's JSONObject,
 * or the failure's message, to the caller's EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BookRoomSuccessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 预订成功信息
 */
public class BookRoomSuccessModel implements BookRoomSuccessContract.BookRoomSuccessModel {

    @Override
    public void bookingSuccInfo(String json, EPCallBack<JSONObject> callBack) {
        // The json string goes to jsonService unchanged, and the request and the observer below
        // are handed together to NetWorks.setSubscribe.
        NetWorks.setSubscribe(NetWorks.jsonService.bookingSuccInfo(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message reaches the callback, so the exception type and stack are
                // dropped. Throwable.getMessage() can be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
