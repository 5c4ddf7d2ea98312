/*
 * Fetches one application by id and posts an answer to it, each time through NetWorks.jsonService
 * and NetWorks.setSubscribe. Both methods relay the JSONObject to onSuccess and the error message
 * to onFaild, and no state is kept between the two calls.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyMemberApplyDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * One application to join the company, and its answer.
 */
public class CompanyMemberApplyDetailModel implements CompanyMemberApplyDetailContract.CompanyMemberApplyDetailModel {

    @Override
    public void applyDetail(String id,EPCallBack<JSONObject> call) {
        NetWorks.setSubscribe(NetWorks.jsonService.applyDetail(id), new Observer<JSONObject>() {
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
    public void applyDetailAccept(String id,String json,EPCallBack<JSONObject> call) {
        // id and json are forwarded together. Nothing here requires applyDetail to have been
        // called first or checks that the json is well formed.
        NetWorks.setSubscribe(NetWorks.jsonService.applyDetailAccept(id, json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // A failed answer leaves no local state to roll back, since the class holds none.
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
