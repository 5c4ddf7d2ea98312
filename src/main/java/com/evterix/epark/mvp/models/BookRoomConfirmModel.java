/*
 * Sends pre-booking and booking creation requests and loads meeting subjects, using the same three
 * service calls as BookPayModel. Each reply goes to callBack.onSuccess and each error message goes
 * to callBack.onFaild. No subscription is kept, so none of these requests can be cancelled from
 * here.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BookRoomConfirmContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class BookRoomConfirmModel implements BookRoomConfirmContract.BookRoomConfirmModel {
    /**
     * The body is sent to preBooking as given; its content is built by the caller.
     */
    @Override
    public void preBooking(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.preBooking(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Creation uses getBookCreate with its own body, and no preBooking reply is consulted here.
     * Any check-before-create order is up to the caller.
     */
    @Override
    public void getBookCreate(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getBookCreate(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getMeetingSubject(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMeetingSubject(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // getMessage may be null, so onFaild can receive null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
