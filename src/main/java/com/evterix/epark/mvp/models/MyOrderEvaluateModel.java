/*
 * Each method passes its arguments straight to one NetWorks.jsonService call and subscribes
 * through NetWorks.setSubscribe with a fresh anonymous Observer. That Observer relays each emitted
 * JSONObject to onSuccess and an error's message to onFaild. onSubscribe and onComplete do
 * nothing, so the caller hears only of replies and failures. No fields are kept, so the five calls
 * are independent and may overlap.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyOrderEvaluateContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 会议室订单评价: 评价项、提交评价、订单详情和评价红包提现
 */
public class MyOrderEvaluateModel implements MyOrderEvaluateContract.MyOrderEvaluateModel {
    @Override
    public void getOrderDetails(int id, EPCallBack<JSONObject> callBack) {
        // getOrderDetails here is the same service call that MyOderDetailModel and
        // MyOrderEvaluateSuccessModel make. It takes an int id, while the other methods of this
        // class take String ids.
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
                // e.getMessage() may be null for errors without a message, and that null is passed
                // on to onFaild.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getIsBindWeChat(EPCallBack<JSONObject> callBack) {
        // getIsBindWeChat takes no argument, and the reply is handed over as-is, so reading the
        // result out of the JSON is the caller's job.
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
    public void pushEvaMoneyToWechat(String id, EPCallBack<JSONObject> callBack) {
        // The order type is fixed to OrderModel.MEETING_ORDER, the same constant that OrderModel
        // sends, so changing that constant changes both payout requests.
        NetWorks.setSubscribe(NetWorks.jsonService.pushEvaMoneyToWechat(id, OrderModel.MEETING_ORDER), new Observer<JSONObject>() {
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
    public void preMeetingEvaluate(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.preMeetingEvaluate(id), new Observer<JSONObject>() {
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
    public void saveMeetingEvaluate(String body_json, EPCallBack<JSONObject> callBack) {
        // body_json is a prebuilt JSON string sent unchanged. This model neither parses nor
        // validates it, so malformed input is not caught before the request.
        NetWorks.setSubscribe(NetWorks.jsonService.saveMeetingEvaluate(body_json), new Observer<JSONObject>() {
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
