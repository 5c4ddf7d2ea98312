/*
 * Runs booking and payment requests through the JSON service: pre-booking, creating the booking,
 * loading meeting subjects, fetching payment parameters and paying with balance. Each method sends
 * its arguments unchanged and forwards the reply to callBack.onSuccess or the error message to
 * callBack.onFaild. None of the methods keeps its subscription.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BookPayContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class BookPayModel implements BookPayContract.BookPayModel {
    /**
     * preBooking and getBookCreate both take a caller-built body string. This model enforces no
     * order between them, so sequencing is up to the caller.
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

            // Completion is not reported; the caller learns the outcome only from onSuccess or
            // onFaild.
            @Override
            public void onComplete() {

            }
        });
    }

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

    /**
     * Needs no arguments; BookRoomConfirmModel also makes the same getMeetingSubject call.
     */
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
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same as BookConfirmPersonModel.getPayParam: orderId and way go to the service in that order.
     */
    @Override
    public void getPayParam(int orderId,String way,  EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getPayParam(orderId,way), new Observer<JSONObject>() {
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
     * Pays through payWithBalance with the caller's body. This model has no company-balance
     * variant.
     */
    @Override
    public void payWithBalance(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.payWithBalance(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // The message may be null, in which case onFaild receives null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
