/*
 * Requests one page of former members through NetWorks.jsonService and relays the result: each
 * emitted JSONObject goes to onSuccess and an error's message goes to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberHistoryContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Former members, a page at a time.
 */
public class CompanyManagerMemberHistoryModel implements CompanyManagerMemberHistoryContract.CompanyManagerMemberHistoryModel {

    @Override
    public void getHistoryEmp(int pageNo, int size, EPCallBack<JSONObject> call) {
        // pageNo and size are passed through unchecked, so zero or negative values reach the
        // service as they are, and whether pages count from 0 or 1 is up to the service.
        NetWorks.setSubscribe(NetWorks.jsonService.getHistoryEmp(pageNo, size), new Observer<JSONObject>() {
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
