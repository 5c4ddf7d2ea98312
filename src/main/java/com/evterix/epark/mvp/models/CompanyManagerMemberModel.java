/*
 * Fetches the company tree with one service call that takes no arguments and relays the outcome to
 * an EPCallBack: the response JSONObject to onSuccess, the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Members grouped by department.
 */
public class CompanyManagerMemberModel implements CompanyManagerMemberContract.CompanyManagerMemberModel {

    @Override
    public void getCompanyTree(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getCompanyTree(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() can be null, in which case onFaild receives null rather than
                // text.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
