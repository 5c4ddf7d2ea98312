/*
 * Requests one page of print information for an order resource through NetWorks.jsonService. It
 * relays the JSONObject to onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyPrintyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve repeated page requests.
 */
public class CompanyPrintyModel implements CompanyPrintyContract.CompanyPrintyModel {
    @Override
    public void getCompanyPrintInfo(String orderResource, int pageNo, int pageSize, EPCallBack<JSONObject> callBack) {
        // orderResource, pageNo and pageSize are forwarded unchanged, and no paging bounds are
        // enforced here.
        NetWorks.setSubscribe(NetWorks.jsonService.getCompanyPrintInfo(orderResource, pageNo, pageSize), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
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
