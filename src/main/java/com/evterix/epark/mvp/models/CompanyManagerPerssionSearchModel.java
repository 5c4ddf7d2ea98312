/*
 * Sends a keyword search through NetWorks.jsonService and relays each JSONObject to onSuccess and
 * any error's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionSearchContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Members whose name matches a keyword.
 */
public class CompanyManagerPerssionSearchModel implements CompanyManagerPerssionSearchContract.CompanyManagerPerssionSearchModel {

    @Override
    public void searchMember(String keyword, EPCallBack<JSONObject> call) {
        // The keyword is forwarded with no trimming or length check, so an empty string goes to
        // the service unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.searchMember(keyword), new Observer<JSONObject>() {
            // The Disposable is dropped, so a running search cannot be cancelled from here.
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
