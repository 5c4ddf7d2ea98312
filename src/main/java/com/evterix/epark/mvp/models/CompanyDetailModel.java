/*
 * Two calls keyed by company: fetching its profile by id, and sending the show request. Each
 * relays the JSONObject reply, or the failure's message, through EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * A company profile, and the request to show it to the park.
 */
public class CompanyDetailModel implements CompanyDetailContract.CompanyDetailModel {

    @Override
    public void getCompanyInfo(String id, EPCallBack<JSONObject> callBack) {
        // The id is forwarded unchanged to the same service method that CompanyDetailChangeModel
        // uses.
        NetWorks.setSubscribe(NetWorks.jsonService.getCompanyInfo(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, and onFaild then receives null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendShowApply(String companyId, EPCallBack<JSONObject> callBack) {
        // Only companyId is sent. The reply is passed to onSuccess without being read.
        NetWorks.setSubscribe(NetWorks.jsonService.sendShowApply(companyId), new Observer<JSONObject>() {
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
