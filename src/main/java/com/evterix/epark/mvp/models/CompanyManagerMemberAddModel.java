/*
 * Five independent calls. Each forwards its arguments to one jsonService method and relays the
 * JSONObject reply to onSuccess, or the failure's message to onFaild. getCertificateDept takes no
 * argument, and changeMemberInfo is the only call that sends both an id and a json. The class
 * holds no fields. The order in which a screen loads the member, fetches the pick lists, uploads a
 * photo and saves is therefore decided by the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerAddMemberContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * Adds or edits a member: the member, the certificate types and departments to pick from, the ID photo upload.
 */
public class CompanyManagerMemberAddModel implements CompanyManagerAddMemberContract.CompanyManagerMemberAddModel {

    @Override
    public void getMemberInfo(String id, EPCallBack<JSONObject> call) {
        // The id is the only value sent. Here the callback parameter is named call, but it is used
        // the same way as in the other methods.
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
                // onFaild gets only the message text, which may be null.
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCertificateDept(EPCallBack<JSONObject> callBack) {
        // With no argument, every call makes the same request.
        NetWorks.setSubscribe(NetWorks.jsonService.getCertificateDept(), new Observer<JSONObject>() {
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
    public void addMember(String id, EPCallBack<JSONObject> callBack) {
        // addMember forwards its single String argument, named id, unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.addMember(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // As elsewhere, only the message of the failure is passed on.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void changeMemberInfo(String id, String json, EPCallBack<JSONObject> callBack) {
        // id and json go in that order, and both are Strings, so a swap would compile but send the
        // wrong values.
        NetWorks.setSubscribe(NetWorks.jsonService.changeMemberInfo(id, json), new Observer<JSONObject>() {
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
    public void upload(MultipartBody.Part part, EPCallBack<JSONObject> callBack) {
        // Same single-part upload call as CompanyDetailChangeModel.upload. The part is sent as
        // built by the caller.
        NetWorks.setSubscribe(NetWorks.jsonService.upload(part), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is reduced to its message before reaching onFaild.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
