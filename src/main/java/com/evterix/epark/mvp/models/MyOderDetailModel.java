/*
 * Issues the meeting-room order requests, each keyed by order id, through NetWorks.jsonService and
 * subscribes with NetWorks.setSubscribe. Every method builds its own anonymous Observer, which
 * forwards each emitted JSONObject to onSuccess and an error's message to onFaild, and ignores
 * onSubscribe and onComplete. The model holds no fields, so the calls share no state and no order
 * between them is enforced here. Any sequencing between the steps is left to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyOderDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 会议室订单详情: 详情、取消、删除、快速评价和退订
 */
public class MyOderDetailModel implements MyOderDetailContract.MyOderDetailModel {
    @Override
    public void getOrderDetails(int id, EPCallBack<JSONObject> callBack) {
        // getOrderCancle, getOrderDelete, preRetreat and retreat take the same int id as this
        // method, so a screen can reuse the id it loaded details with.
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderDetails(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text reaches the caller, so the Throwable's type and stack are
                // lost, and the message may be null.
                callBack.onFaild(e.getMessage());
            }

            // onComplete is empty, so a stream that completes without emitting leaves the callback
            // uncalled.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOrderCancle(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderCancle(id), new Observer<JSONObject>() {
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
    public void getOrderDelete(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderDelete(id), new Observer<JSONObject>() {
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
    public void evaluate(String url, EPCallBack<JSONObject> callBack) {
        // evaluate takes a ready-made url string rather than an id, so the caller must build it,
        // and this model adds nothing to it.
        NetWorks.setSubscribe(NetWorks.jsonService.evaluate(url), new Observer<JSONObject>() {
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
    public void preRetreat(int id, String cancelType, String preStep, EPCallBack<JSONObject> callBack) {
        // cancelType and preStep are forwarded untouched along with the id, and their values are
        // not checked here.
        NetWorks.setSubscribe(NetWorks.jsonService.preRetreat(id, cancelType, preStep), new Observer<JSONObject>() {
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
    public void retreat(int id, EPCallBack<JSONObject> callBack) {
        // retreat sends only the id, so choices made through preRetreat's cancelType or preStep
        // are not repeated in this request.
        NetWorks.setSubscribe(NetWorks.jsonService.retreat(id), new Observer<JSONObject>() {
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
