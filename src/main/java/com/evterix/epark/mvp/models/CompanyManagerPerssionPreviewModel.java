/*
 * Reads and changes door permissions through three NetWorks.jsonService calls. These are a batch
 * change from a JSON string, a lookup by user id and card number, and a change for one user from a
 * JSON string. Every method subscribes via NetWorks.setSubscribe with an Observer that forwards
 * the JSONObject to onSuccess and the error message to onFaild. No fields are kept, so the lookup
 * and the changes do not depend on each other's order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionPreviewContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Door permissions of one member or several.
 */
public class CompanyManagerPerssionPreviewModel implements CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewModel {

    @Override
    public void batchChangePermission(String json, EPCallBack<JSONObject> call) {
        // The json body is forwarded as a string, and this class neither parses nor checks it.
        NetWorks.setSubscribe(NetWorks.jsonService.batchChangePermission(json), new Observer<JSONObject>() {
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
    public void getUserDoorAuth(String userId, String cardNo, EPCallBack<JSONObject> call) {
        // userId and cardNo are both sent as given, and neither is checked for null or empty here.
        NetWorks.setSubscribe(NetWorks.jsonService.getUserDoorAuth(userId, cardNo), new Observer<JSONObject>() {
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
    public void changePermission(String userId, String json, EPCallBack<JSONObject> call) {
        // Takes the target user id as its own argument next to the json string, and both are
        // forwarded unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.changePermission(userId, json), new Observer<JSONObject>() {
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
