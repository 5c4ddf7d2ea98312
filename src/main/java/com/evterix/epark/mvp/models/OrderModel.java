/*
 * Each public method maps its arguments onto one NetWorks.jsonService call and subscribes with
 * NetWorks.setSubscribe through a fresh anonymous Observer. That Observer relays each emitted
 * JSONObject to callBack.onSuccess and an error's message to callBack.onFaild. onSubscribe and
 * onComplete do nothing, so the caller learns only of replies and failures. The only shared state
 * is the MEETING_ORDER constant, which this class and MyOrderEvaluateModel both send as the order
 * type when paying out the evaluation reward. Otherwise the calls are independent and may overlap.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.OrderContract;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 会议室订单列表: 列表、取消、删除、退订和评价红包提现
 */
public class OrderModel implements OrderContract.OrderModel {
    /** The type of order whose evaluation reward is paid out: a meeting-room order. */
    static final String MEETING_ORDER = "1";

    @Override
    public void listMeetingOrderInfo(int page, int rows, List<String> status, EPCallBack<JSONObject> callBack) {
        // page, rows and the status list are forwarded as given. An empty or null status list is
        // not handled here, so its effect depends on the service call.
        NetWorks.setSubscribe(NetWorks.jsonService.listMeetingOrderInfo(page, rows, status), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null, and onFaild then receives null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOrderCancle(int orderId, EPCallBack<JSONObject> callBack) {
        // Cancel, delete, preRetreat and retreat take the same int orderId as the matching methods
        // in MyOderDetailModel, which call the same service methods.
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderCancle(orderId), new Observer<JSONObject>() {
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
    public void getOrderDelete(int orderId, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderDelete(orderId), new Observer<JSONObject>() {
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
    public void preRetreat(int orderId, String cancelType, String preStep, EPCallBack<JSONObject> callBack) {
        // cancelType and preStep go out unchanged with the orderId, and this model does not check
        // their values.
        NetWorks.setSubscribe(NetWorks.jsonService.preRetreat(orderId, cancelType, preStep), new Observer<JSONObject>() {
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
    public void retreat(int orderId, EPCallBack<JSONObject> callBack) {
        // retreat sends the orderId alone. The model keeps no state, so nothing from an earlier
        // preRetreat call is carried over.
        NetWorks.setSubscribe(NetWorks.jsonService.retreat(orderId), new Observer<JSONObject>() {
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
    public void getIsBindWeChat(EPCallBack<JSONObject> callBack) {
        // No argument is sent, and the reply is passed to the caller unread.
        NetWorks.setSubscribe(NetWorks.jsonService.getIsBindWeChat(), new Observer<JSONObject>() {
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
    public void pushEvaMoneyToWechat(String orderId, EPCallBack<JSONObject> callBack) {
        // MEETING_ORDER is passed as the second argument, so every payout from this list is sent
        // with that one order type.
        NetWorks.setSubscribe(NetWorks.jsonService.pushEvaMoneyToWechat(orderId, MEETING_ORDER), new Observer<JSONObject>() {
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
