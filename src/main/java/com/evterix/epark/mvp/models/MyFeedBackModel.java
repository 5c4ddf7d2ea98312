/*
 * Backs the feedback screen. It lists feedback page by page for a type, closes a work order, posts
 * a reply to one, checks whether the account is bound to WeChat, and pushes a reward or an order's
 * money to WeChat. Each method hands its service Observable to NetWorks.setSubscribe with an
 * Observer that forwards the JSON reply to onSuccess and any error's message to onFaild. No state
 * is kept between calls, so the caller passes every id itself.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyFeedBackContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class MyFeedBackModel implements MyFeedBackContract.MyFeedBackModel {
    @Override
    public void getFeedBackList(int page, int limit, String type, EPCallBack<JSONObject> callBack) {
        // page and limit go to the service unchanged; this method does not check their range.
        NetWorks.setSubscribe(NetWorks.jsonService.getFeedBackList(page, limit, type), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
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
    public void closeWorkOrder(String type, EPCallBack<JSONObject> callBack) {
        // The argument is named type, but it is the only value sent to closeWorkOrder.
        NetWorks.setSubscribe(NetWorks.jsonService.closeWorkOrder(type), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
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
    public void createWorkOrderReply(String body_json, EPCallBack<JSONObject> callBack) {
        // body_json is a JSON string built by the caller and sent unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.createWorkOrderReply(body_json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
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
        // Takes only the callback; the answer comes back inside the JSON reply passed to
        // onSuccess.
        NetWorks.setSubscribe(NetWorks.jsonService.getIsBindWeChat(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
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
    public void pushRewardsToWechat(String id, EPCallBack<JSONObject> callBack) {
        // id is passed alone, while pushEvaMoneyToWechat below adds a fixed second argument.
        NetWorks.setSubscribe(NetWorks.jsonService.pushRewardsToWechat(id), new Observer<JSONObject>() {
            // The Disposable is dropped, so nothing here cancels the push.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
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
        // The second argument is always the literal workOrder, so this method only ever sends that
        // type with the caller's orderId.
        NetWorks.setSubscribe(NetWorks.jsonService.pushEvaMoneyToWechat(orderId, "workOrder"), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A null message from the Throwable reaches onFaild as null.
                callBack.onFaild(e.getMessage());
            }

            // Empty, so a stream that ends with no item calls neither onSuccess nor onFaild.
            @Override
            public void onComplete() {

            }
        });
    }
}
