/*
 * Groups the service calls used for a single party: reading its details and paged comments,
 * posting a comment, praise, submit, cancelling an apply or the activity, revoking and deleting
 * it, and an html request with no arguments. Each method builds a request from
 * NetWorks.jsonService with its arguments and hands it, with a fresh anonymous Observer, to
 * NetWorks.setSubscribe. Every emitted JSONObject goes to onSuccess, and any error goes to onFaild
 * as its message. The class has no fields, so calls share nothing, and it leaves both the order of
 * calls and the meaning of each response to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动详情 Model
 */
public class PartyDetailModel implements PartyDetailContract.PartyDetailModel {

    @Override
    public void getPartyDetails(String id, EPCallBack<JSONObject> callBack) {
        // The id is sent as a string, with no null or blank check.
        NetWorks.setSubscribe(NetWorks.jsonService.getPartyDetails(id), new Observer<JSONObject>() {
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

    @Override
    public void activityPraise(String id, EPCallBack<JSONObject> callBack) {
        // Calling twice sends two requests, since no pending flag is kept here.
        NetWorks.setSubscribe(NetWorks.jsonService.activityPraise(id), new Observer<JSONObject>() {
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

    @Override
    public void submit(String id, EPCallBack<JSONObject> callBack) {
        // submit takes only the id, unlike createComments, which takes a full body string.
        NetWorks.setSubscribe(NetWorks.jsonService.submit(id), new Observer<JSONObject>() {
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

    @Override
    public void html(EPCallBack<JSONObject> callBack) {
        // html sends no arguments, so every call makes the same request, and the content is
        // whatever the returned JSONObject carries.
        NetWorks.setSubscribe(NetWorks.jsonService.html(), new Observer<JSONObject>() {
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

    @Override
    public void getPartyComment(String id, int page, int rows, EPCallBack<JSONObject> callBack) {
        // page and rows are passed on as given. This model does not track which page was last
        // loaded, so the caller keeps the paging position.
        NetWorks.setSubscribe(NetWorks.jsonService.getPartyComment(id, page, rows), new Observer<JSONObject>() {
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

    @Override
    public void createComments(String body, EPCallBack<JSONObject> callBack) {
        // The caller builds the comment body, and this model forwards it without reading or
        // checking it.
        NetWorks.setSubscribe(NetWorks.jsonService.createComments(body), new Observer<JSONObject>() {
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

    @Override
    public void cancelApply(String id, EPCallBack<JSONObject> callBack) {
        // cancelApply, cancelActivity, revokeActivity and delete each take only an id and differ
        // only in which service method they call.
        NetWorks.setSubscribe(NetWorks.jsonService.cancelApply(id), new Observer<JSONObject>() {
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

    @Override
    public void cancelActivity(String id, EPCallBack<JSONObject> callBack) {
        // No local state changes after the call, so the caller must refresh anything it shows.
        NetWorks.setSubscribe(NetWorks.jsonService.cancelActivity(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // The message string is all the caller gets, and it is null when the Throwable has
                // none.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void revokeActivity(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.revokeActivity(id), new Observer<JSONObject>() {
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

    @Override
    public void delete(String id, EPCallBack<JSONObject> callBack) {
        // delete sends its request whatever calls came before, because this class does not check
        // the activity's state first.
        NetWorks.setSubscribe(NetWorks.jsonService.delete(id), new Observer<JSONObject>() {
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

            // Completion is ignored, so the callback hears nothing when the source ends without
            // emitting an item.
            @Override
            public void onComplete() {

            }
        });
    }
}
