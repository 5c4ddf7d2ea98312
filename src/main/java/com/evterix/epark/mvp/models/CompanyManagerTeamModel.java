/*
 * Fetches team information with one service call that takes no arguments. The response JSONObject
 * goes to onSuccess and an error's message goes to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerTeamContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The team report.
 */
public class CompanyManagerTeamModel implements CompanyManagerTeamContract.CompanyManagerTeamModel {

    @Override
    public void getTeamInfo(EPCallBack<JSONObject> call) {
        // NetWorks.setSubscribe receives both the request and the Observer, so it decides how the
        // request is scheduled, not this class.
        NetWorks.setSubscribe(NetWorks.jsonService.getTeamInfo(), new Observer<JSONObject>() {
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
