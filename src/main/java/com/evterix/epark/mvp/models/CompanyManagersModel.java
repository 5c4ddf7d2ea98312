/*
 * Wraps three lookups of community managers on NetWorks.jsonService: one with no arguments, one by
 * community id and order resource, and one by order id. Each subscribes through
 * NetWorks.setSubscribe with an Observer that sends the JSONObject to onSuccess and the error
 * message to onFaild. The class has no fields, so any of the methods can be called alone or in any
 * order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagersContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Community managers: all, of a community, of an order.
 */
public class CompanyManagersModel implements CompanyManagersContract.CompanyManagersModel {

    @Override
    public void getCommunityManger(EPCallBack<JSONObject> call) {
        NetWorks.setSubscribe(NetWorks.jsonService.getCommunityManger(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCommunityMangerSpaceId(String communityId,String orderResource,EPCallBack<JSONObject> call) {
        // communityId and orderResource are forwarded in that order. Swapping them would not be
        // caught here, since both are Strings.
        NetWorks.setSubscribe(NetWorks.jsonService.getCommunityMangerSpaceId(communityId, orderResource), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Errors arrive only as a message string, so callers cannot tell failures apart by
                // throwable type.
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOrderCommunityManger(String orderId,EPCallBack<JSONObject> call) {
        // orderId is the only input, and a null id is passed on as null.
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderCommunityManger(orderId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
