/*
 * Serves the refund screen: it fetches the refund amount for a car order or for a member order,
 * submits a refund and cancels one. Each method hands a service Observable to
 * NetWorks.setSubscribe with an Observer that forwards the JSON reply to onSuccess and any error's
 * message to onFaild. The class keeps no state, so a submit and a later cancel are linked only by
 * the id the caller passes.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MoblieRefundMoneyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class MoblieRefundMoneyModel implements MoblieRefundMoneyContract.MoblieRefundMoneyModel {
    @Override
    public void getCarRefundMoneyDetails(String orderId, String exitDate, EPCallBack<JSONObject> callBack) {
        // orderId and exitDate are passed as strings in that order; nothing here parses the date,
        // so its format is up to the caller.
        NetWorks.setSubscribe(NetWorks.jsonService.getCarRefundMoneyDetails(orderId, exitDate), new Observer<JSONObject>() {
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
    public void getMebRefundMoneyDetails(String orderId, String type, EPCallBack<JSONObject> callBack) {
        // This is the same service call as MemberOderDetailModel.getMebRefundMoneyDetails, with
        // orderId and type.
        NetWorks.setSubscribe(NetWorks.jsonService.getMebRefundMoneyDetails(orderId, type), new Observer<JSONObject>() {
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
    public void postRefundMoneyData(String id, EPCallBack<JSONObject> callBack) {
        // postRefundMoneyData and cancleRefundMoneyDetails each take one id string and forward it
        // unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.postRefundMoneyData(id), new Observer<JSONObject>() {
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
    public void cancleRefundMoneyDetails(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.cancleRefundMoneyDetails(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A null message from the Throwable is forwarded as null.
                callBack.onFaild(e.getMessage());
            }

            // onComplete does nothing, so the callback gets no call if the stream ends without an
            // item.
            @Override
            public void onComplete() {

            }
        });
    }
}
