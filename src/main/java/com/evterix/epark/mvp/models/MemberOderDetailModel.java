/*
 * Loads a member order's detail and its refund amount, and sends cancel and delete requests for
 * that order. Each method hands a service Observable and an anonymous Observer to
 * NetWorks.setSubscribe. The observer forwards the reply to onSuccess and an error's message to
 * onFaild. The class has no fields.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyMemberOrderDetialsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 移动会员订单详情: 详情、退款金额、取消和删除
 */
public class MemberOderDetailModel implements MyMemberOrderDetialsContract.MemberOderDetailModel {

    @Override
    public void getMebOrderDetails(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMebOrderDetails(id), new Observer<JSONObject>() {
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
    public void getMebRefundMoneyDetails(String orderId, String type, EPCallBack<JSONObject> callBack) {
        // orderId and type are passed in that order; MoblieRefundMoneyModel makes the same
        // getMebRefundMoneyDetails call.
        NetWorks.setSubscribe(NetWorks.jsonService.getMebRefundMoneyDetails(orderId, type), new Observer<JSONObject>() {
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
    public void getMemberOrderCancle(String id, EPCallBack<JSONObject> callBack) {
        // The cancel request uses the service's getMemberOrderCancle, and only the id is sent.
        NetWorks.setSubscribe(NetWorks.jsonService.getMemberOrderCancle(id), new Observer<JSONObject>() {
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
    public void getMebOrderDelete(String id, EPCallBack<JSONObject> callBack) {
        // The interface method is named getMebOrderDelete, but it calls the service's
        // getMemberOrderDelete, the same call MemberOrderModel uses to delete.
        NetWorks.setSubscribe(NetWorks.jsonService.getMemberOrderDelete(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // A null message from the Throwable reaches onFaild as null.
                callBack.onFaild(e.getMessage());
            }

            // Nothing is reported on completion, so a stream that ends without an item leaves the
            // callback uncalled.
            @Override
            public void onComplete() {

            }
        });
    }
}
