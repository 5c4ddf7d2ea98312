/*
 * Three car-order requests: a page of the paid list, a page of the application list, and
 * cancelling an application. Each forwards its arguments to one jsonService method and reports
 * through EPCallBack. In every method onNext passes the JSONObject to onSuccess, onError passes
 * the message to onFaild, and onSubscribe and onComplete do nothing. The class has no fields, so
 * the calls share no state and can be made in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CarOrderContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class CarOrderModel implements CarOrderContract.CarOrderModel {
    @Override
    public void postCarPayList(String json, String page, EPCallBack<JSONObject> callBack) {
        // page is sent as the String it is given; no paging arithmetic happens here.
        NetWorks.setSubscribe(NetWorks.jsonService.postCarPayList(json, page), new Observer<JSONObject>() {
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
    public void cancleCarOrder(String starId, EPCallBack<JSONObject> callBack) {
        // starId is the only value sent to cancelCarApply.
        NetWorks.setSubscribe(NetWorks.jsonService.cancelCarApply(starId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // onComplete does nothing, so a finished call is reported only through onSuccess
                // or onFaild.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void postCarApplyList(String json, String page, EPCallBack<JSONObject> callBack) {
        // Same flow as postCarPayList, against postCarApplyList. json and page go in that order,
        // both as Strings.
        NetWorks.setSubscribe(NetWorks.jsonService.postCarApplyList(json, page), new Observer<JSONObject>() {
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
