/*
 * Fetches member avatars for a company name through NetWorks.jsonService. It relays the JSONObject
 * to onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyTeamContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The members of a company, with their avatars.
 */
public class CompanyTeamModel implements CompanyTeamContract.CompanyTeamModel {

    @Override
    public void getUserAvatar(String companyName, EPCallBack<JSONObject> callBack) {
        // The company is identified by its name string rather than an id. The name is sent exactly
        // as given, so differences in spacing or case reach the service unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.getUserAvatar(companyName), new Observer<JSONObject>() {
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
