/*
 * Wraps three department requests on the shared NetWorks.jsonService: create one from a JSON
 * string, fetch the department tree, and fetch departments for an id. Each method hands the
 * service's request to NetWorks.setSubscribe along with an anonymous Observer. That Observer sends
 * every response JSONObject to the callback's onSuccess and an error's message to onFaild. The
 * class keeps no fields, so calls share no state and may be made in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDepartContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The company's department tree: read, add, change.
 */
public class CompanyManagerMemberDepartModel implements CompanyManagerMemberDepartContract.CompanyManagerMemberDepartModel {

    @Override
    public void createDepart(String json, EPCallBack<JSONObject> callBack) {
        // The json string is passed to the service untouched, so building and validating it is the
        // caller's job.
        NetWorks.setSubscribe(NetWorks.jsonService.createDepart(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message reaches the callback, and it is null when the throwable carries
                // none.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCompanyDepartTree(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getCompanyDepartTree(), new Observer<JSONObject>() {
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
    public void companyDepts(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.companyDepts(id), new Observer<JSONObject>() {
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
