/*
 * Requests one page of parent-child reports through NetWorks.jsonService.getParentChildReports and
 * hands the result to an EPCallBack. pageNo and pageSize are sent unchanged, and any range check
 * on them is left to the service. Success delivers the raw JSONObject, while failure delivers only
 * the error message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ParentChildReportContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The company's parent-child reports, a page at a time.
 */
public class ParentChildReportModel implements ParentChildReportContract.Model {

    @Override
    public void getReports(int pageNo, int pageSize, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getParentChildReports(pageNo, pageSize), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callback.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable itself is dropped, so callers cannot tell error types apart.
                callback.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
