/*
 * Runs three lookups through NetWorks.jsonService, getMebOrderDetails, memberInterest and
 * getMebRefundMoneyDetails, and passes each reply to an EPCallBack. The two order lookups take a
 * String order id, the refund lookup also takes a String type, and memberInterest takes a params
 * String. Each method wires an anonymous Observer through NetWorks.setSubscribe so that emitted
 * JSONObjects reach onSuccess and errors reach onFaild as message text. Completion and the
 * Disposable are ignored.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitCardListDetialsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SitCardListDetialsModel implements SitCardListDetialsContract.SitCardListDetialsModel {

    /**
     * orderId is a String here, unlike the int ids taken by the schedule models, and is forwarded
     * unchanged.
     */
    @Override
    public void getMebOrderDetails(String orderId, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMebOrderDetails(orderId),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the two order lookups, this method takes a params String rather than an order id.
     */
    @Override
    public void memberInterest(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.memberInterest(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both arguments are forwarded as received; no check is made for null or empty values.
     */
    @Override
    public void getMebRefundMoneyDetails(String orderId, String type, EPCallBack<JSONObject> callback) {
        // orderId is passed before type, and both are Strings. Reordering them at a call site
        // would still compile.
        NetWorks.setSubscribe(NetWorks.jsonService.getMebRefundMoneyDetails(orderId,type),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback gets only the message text, which may be null.
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
