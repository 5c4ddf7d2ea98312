/*
 * Wraps four service calls, three taking a caller-built string and one taking none, and relays
 * each result to an EPCallBack. Every method creates an Observable from NetWorks.jsonService and
 * hands it, with a new anonymous Observer, to NetWorks.setSubscribe. onNext forwards the
 * JSONObject to onSuccess, and onError forwards the throwable's message to onFaild. No state is
 * shared between the calls, so any order among them is up to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.FeedBackEvaluateContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class FeedBackEvaluateModel implements FeedBackEvaluateContract.FeedBackEvaluateModel {
    @Override
    public void preEvaluate(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.preEvaluate(data), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A throwable without a message yields null here, so onFaild can be passed null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the same relay pattern as preEvaluate, but the two calls share nothing, so a save does
     * not need a prior preEvaluate on this object.
     */
    @Override
    public void saveEvaluate(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.saveEvaluate(data), new Observer<JSONObject>() {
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
    public void pushEvaMoneyToWechat(String data, EPCallBack<JSONObject> callBack) {
        // The second argument is fixed to the literal "workOrder", so callers of this model cannot
        // choose it; only data varies from call to call.
        NetWorks.setSubscribe(NetWorks.jsonService.pushEvaMoneyToWechat(data, "workOrder"), new Observer<JSONObject>() {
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
    public void getIsBindWeChat(EPCallBack<JSONObject> callBack) {
        // Takes no request body. The callback receives the server's JSONObject as it is, and this
        // model reads none of its fields.
        NetWorks.setSubscribe(NetWorks.jsonService.getIsBindWeChat(), new Observer<JSONObject>() {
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
