/*
 * Network calls for car-space applications: listing them, creating an order, uploading a batch of
 * files, and a free-pay call by order id. Each method passes its arguments straight to one
 * jsonService method and hands NetWorks.setSubscribe an observer. That observer sends the
 * JSONObject reply to onSuccess and any error's message to onFaild. The class holds no fields, so
 * any order between these calls is left to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CarSpaceApplyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class CarSpaceApplyListCardModel implements CarSpaceApplyContract.CarSpaceApplyListCardModel {
    @Override
    public void listCarApplySpace(String json, EPCallBack<JSONObject> callBack) {
        // listCarApplySpace maps to the service's postApplySpaceList; the json is forwarded
        // untouched.
        NetWorks.setSubscribe(NetWorks.jsonService.postApplySpaceList(json), new Observer<JSONObject>() {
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
    public void postCreatOrderId(String orderId, String json, EPCallBack<JSONObject> callBack) {
        // orderId and json are passed as separate arguments, in that order. Both are Strings, so
        // swapping them would still compile.
        NetWorks.setSubscribe(NetWorks.jsonService.postCreatOrderId(orderId, json), new Observer<JSONObject>() {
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
    public void batFileUploadJson(List<MultipartBody.Part> strings, EPCallBack<JSONObject> callBack) {
        // The whole list goes into a single request. No check is made here, so an empty or null
        // list reaches the service unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.batFileUploadJson(strings), new Observer<JSONObject>() {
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
    public void freePayOrderId(String orderId, EPCallBack<JSONObject> callBack) {
        // Only the order id is sent. The reply object is passed to onSuccess without being read
        // here.
        NetWorks.setSubscribe(NetWorks.jsonService.freePayOrderId(orderId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only the error message is kept; the Throwable itself does not reach the
                // callback.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
