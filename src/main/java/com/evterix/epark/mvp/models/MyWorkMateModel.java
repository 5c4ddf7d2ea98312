/*
 * Lists company users page by page and sends a meeting invitation. Each goes through
 * NetWorks.setSubscribe with a per-call Observer that passes the JSON reply to onSuccess or the
 * error's message to onFaild. The two calls share nothing, so listing and inviting can happen in
 * any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyWorkMateContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Colleagues, and inviting them to a meeting.
 */
public class MyWorkMateModel implements MyWorkMateContract.MyWorkMateModel {

    @Override
    public void addMeetingInvite(String id, EPCallBack<JSONObject> callBack) {
        // Although the parameter is named id, it goes into the same addMeetingInvite service call
        // that MyVisitorModel and MyWorkerModel feed a body_json string.
        NetWorks.setSubscribe(NetWorks.jsonService.addMeetingInvite(id), new Observer<JSONObject>() {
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
    public void listCompanyUser(int page, EPCallBack<JSONObject> callBack) {
        // page is forwarded untouched.
        NetWorks.setSubscribe(NetWorks.jsonService.listCompanyUser(page), new Observer<JSONObject>() {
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
