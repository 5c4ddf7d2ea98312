/*
 * Fetches the list of applications with one service call that takes no arguments. It relays the
 * JSONObject to onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyMemberApplyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Applications to join the company.
 */
public class CompanyMemberApplyModel implements CompanyMemberApplyContract.CompanyMemberApplyModel {

    @Override
    public void applyManagerHistory(EPCallBack<JSONObject> call) {
        // No paging arguments are sent, so the callback receives whatever the service returns in
        // one response.
        NetWorks.setSubscribe(NetWorks.jsonService.applyManagerHistory(), new Observer<JSONObject>() {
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
