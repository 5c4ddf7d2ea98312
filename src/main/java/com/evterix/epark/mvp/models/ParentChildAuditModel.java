/*
 * Sends a JSON string to NetWorks.jsonService.auditParentChildReport and relays the outcome to an
 * EPCallBack: each emitted JSONObject goes to onSuccess, and an error goes to onFaild as its
 * message text. The class holds no state, so separate calls do not affect each other.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ParentChildAuditContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Audits a parent-child report.
 */
public class ParentChildAuditModel implements ParentChildAuditContract.Model {

    @Override
    public void audit(String json, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.auditParentChildReport(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callback.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message is passed on, and it can be null when the Throwable carries
                // none.
                callback.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
