/*
 * Requests one page of companies for an id through NetWorks.jsonService. It relays the JSONObject
 * to onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Companies of a community, a page at a time.
 */
public class CompanyModel implements CompanyContract.CompanyModel {

    @Override
    public void getCompanyList(String id, int pageNo, int size, EPCallBack<JSONObject> callBack) {
        // id, pageNo and size go to the service in that order with no range checks, so a request
        // for a page past the end is left to the service to answer.
        NetWorks.setSubscribe(NetWorks.jsonService.getCompanyList(id, pageNo, size), new Observer<JSONObject>() {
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
