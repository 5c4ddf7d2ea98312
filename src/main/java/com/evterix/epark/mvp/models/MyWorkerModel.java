/*
 * Fetches employees either by a caller-built url or as a tree for a staff argument, and sends a
 * meeting invitation body, all through NetWorks.jsonService and NetWorks.setSubscribe. Each method
 * creates its own anonymous Observer, which relays each emitted JSONObject to onSuccess and a
 * failure's message to onFaild. onSubscribe and onComplete do nothing. No state is kept, so a
 * selection screen can call these methods in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyWorkerContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Employees to invite to a meeting, listed or by department.
 */
public class MyWorkerModel implements MyWorkerContract.MyWorkerModel {

    @Override
    public void getEmployee(String url, EPCallBack<JSONObject> callBack) {
        // The url is sent as given, and nothing is appended.
        NetWorks.setSubscribe(NetWorks.jsonService.getEmployee(url), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the caller only as message text, which may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getEmployeeTree(String staff, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getEmployeeTree(staff), new Observer<JSONObject>() {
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
    public void addMeetingInvite(String body_json, EPCallBack<JSONObject> callBack) {
        // This is the same service call as MyVisitorModel.addMeetingInvite, so a change to its
        // body format affects both screens.
        NetWorks.setSubscribe(NetWorks.jsonService.addMeetingInvite(body_json), new Observer<JSONObject>() {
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
