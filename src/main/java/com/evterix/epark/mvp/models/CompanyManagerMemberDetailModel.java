/*
 * Sends four member requests through NetWorks.jsonService: change admin rights, fetch details,
 * remove, and reactivate. Each method passes its arguments straight to the service and subscribes
 * through NetWorks.setSubscribe. The Observer it uses relays each JSONObject to onSuccess and each
 * error message to onFaild. onSubscribe ignores its Disposable, so nothing here can cancel a
 * request once it is sent. There are no fields, so nothing is shared between calls.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * One member: details, admin rights, removal and reactivation.
 */
public class CompanyManagerMemberDetailModel implements CompanyManagerMemberDetailContract.CompanyManagerMemberDetailModel {

    @Override
    public void setUpAdmin(boolean isAdmin, String subCompanyId, String internalUserId, EPCallBack<JSONObject> callBack) {
        // The flag, sub-company id and internal user id are forwarded in that order with no checks
        // here, so a null id reaches the service as null.
        NetWorks.setSubscribe(NetWorks.jsonService.setUpAdmin(isAdmin, subCompanyId, internalUserId), new Observer<JSONObject>() {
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
    public void getMemberInfo(String id, EPCallBack<JSONObject> call) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMemberInfo(id), new Observer<JSONObject>() {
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
    public void deleteMember(String id, EPCallBack<JSONObject> call) {
        // Any JSONObject the service emits goes to onSuccess unread, so any checking of its
        // content falls to the callback.
        NetWorks.setSubscribe(NetWorks.jsonService.deleteMember(id), new Observer<JSONObject>() {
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
    public void activationMember(String id, EPCallBack<JSONObject> call) {
        NetWorks.setSubscribe(NetWorks.jsonService.activationMember(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // A failed reactivation reaches the caller only as a message string, and the
                // throwable's type is lost.
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
