/*
 * Loads meeting rooms and book types, and submits pre-bookings and bookings through the JSON
 * service. Each reply goes to callBack.onSuccess and each error message goes to callBack.onFaild.
 * Only getMeetingRoom keeps its subscription, in meetingRequest, which cancelMeetingRoom disposes
 * and clears; the other four requests are not tracked.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BookRoomContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class BookRoomModel implements BookRoomContract.BookRoomModel {
    /**
     * Set only by getMeetingRoom. A second call replaces the stored subscription, so
     * cancelMeetingRoom stops only the latest room request.
     */
    private Disposable meetingRequest;

    /**
     * Calls the same getBookRoom service method as getBookRoom below. This version records its
     * Disposable so the request can be cancelled.
     */
    @Override
    public void getMeetingRoom(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getBookRoom(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                meetingRequest = d;
            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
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

    /**
     * With no request pending this only clears the field. Otherwise disposing asks RxJava to stop
     * the request and its further events to the observer.
     */
    @Override
    public void cancelMeetingRoom() {
        if (meetingRequest != null) {
            meetingRequest.dispose();
        }

        // Clearing the field makes a repeated call skip the dispose step.
        meetingRequest = null;
    }

    /**
     * Same request as getMeetingRoom, but the Disposable is discarded, so cancelMeetingRoom cannot
     * cancel this call.
     */
    @Override
    public void getBookRoom(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getBookRoom(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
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
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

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
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The body argument is not sent, because getBookType takes no parameters. Every call requests
     * the same data whatever body is passed.
     */
    @Override
    public void getBookType(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getBookType(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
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
