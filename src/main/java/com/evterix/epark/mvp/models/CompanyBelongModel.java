/*
 * Looks up the company a user belongs to by user id. The JSONObject reply goes to onSuccess and a
 * failure's message goes to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyBelongContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The company a user belongs to.
 */
public class CompanyBelongModel implements CompanyBelongContract.CompanyBelongModel {

    @Override
    public void companyInfo(String userId, EPCallBack<JSONObject> callBack) {
        // userId is the only value sent; it is not checked for null or empty here.
        NetWorks.setSubscribe(NetWorks.jsonService.companyInfo(userId), new Observer<JSONObject>() {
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
}
