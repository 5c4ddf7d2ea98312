/*
 * Sends the member detail page's requests: memberPreBooking, the memberInterest query and two
 * discount queries. Each method forwards its string arguments unchanged to the matching
 * NetWorks.jsonService call. It then passes the result to NetWorks.setSubscribe with an Observer
 * that sends the JSON reply to onSuccess and any error's message to onFaild. The class has no
 * fields.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MoblieMemberDetialsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class MoblieMemberDetialsModel implements MoblieMemberDetialsContract.MoblieMemberDetialsModel {
    @Override
    public void memberPreBooking(String attr, EPCallBack<JSONObject> callBack) {
        // attr is the only argument here, and memberInterest takes the same kind of string.
        NetWorks.setSubscribe(NetWorks.jsonService.memberPreBooking(attr), new Observer<JSONObject>() {
            // The Disposable is dropped, so this class cannot cancel a booking or discount
            // request.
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
    public void memberInterest(String attr, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.memberInterest(attr), new Observer<JSONObject>() {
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
    public void memberDiscount(String attr, String type, EPCallBack<JSONObject> callBack) {
        // attr and type are passed to memberDiscount in this order.
        NetWorks.setSubscribe(NetWorks.jsonService.memberDiscount(attr, type), new Observer<JSONObject>() {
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
    public void memberSmpileDiscount(String attr, String type, String smpile, EPCallBack<JSONObject> callBack) {
        // The interface spells the method memberSmpileDiscount, but it calls the service's
        // memberSimpleDiscount and adds the smpile string as a third argument after attr and type.
        NetWorks.setSubscribe(NetWorks.jsonService.memberSimpleDiscount(attr, type, smpile), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A Throwable without a message makes onFaild receive null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
