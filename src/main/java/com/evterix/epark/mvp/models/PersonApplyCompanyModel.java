/*
 * Offers two service calls: a company search by keyword and an application to one company by id.
 * Both send their request through NetWorks.setSubscribe and forward the JSONObject to onSuccess or
 * the error message to onFaild. Nothing links the two calls, so taking an id from the search
 * result and passing it on is up to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PersonApplyCompanyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Companies to apply to, and the application.
 */
public class PersonApplyCompanyModel implements PersonApplyCompanyContract.PersonApplyCompanyModel {

    @Override
    public void applyCompanyList(String keyWord,EPCallBack<JSONObject> ePCallBack) {
        // The keyword is sent as is, and an empty or null keyword is neither replaced nor rejected
        // here.
        NetWorks.setSubscribe(NetWorks.jsonService.applyCompanyList(keyWord), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                ePCallBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                ePCallBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void applyCompany(String id, EPCallBack<JSONObject> ePCallBack) {
        // Calling this twice for the same id sends two requests, because duplicates are not
        // filtered here.
        NetWorks.setSubscribe(NetWorks.jsonService.applyCompany(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                ePCallBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                ePCallBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
