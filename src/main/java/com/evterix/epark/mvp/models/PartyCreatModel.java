/*
 * Gathers the service calls used when creating a party: getPartybefore by id, upload of one
 * multipart image, getBookType by a type string, protocol and getProtocol by code, and
 * createActivity and submitVerify with a body string. Every method follows the same shape. It
 * builds the request from NetWorks.jsonService and passes it with an anonymous Observer to
 * NetWorks.setSubscribe. Each emitted JSONObject then goes to onSuccess, and an error's message
 * goes to onFaild. No fields are shared, so the methods can be called in any order, and the caller
 * supplies whatever data one call needs from another.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyCreatContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * 创建活动 Model
 */
public class PartyCreatModel implements PartyCreatContract.PartyCreatModel {

    @Override
    public void getPartybefore(String id, EPCallBack<JSONObject> callBack) {
        // The id is passed through unchanged, and a null or empty id is not checked here.
        NetWorks.setSubscribe(NetWorks.jsonService.getPartybefore(id), new Observer<JSONObject>() {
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
    public void upload(MultipartBody.Part image, EPCallBack<JSONObject> callBack) {
        // The image arrives already wrapped as a MultipartBody.Part, so the caller builds the part
        // and sets its content type.
        NetWorks.setSubscribe(NetWorks.jsonService.upload(image), new Observer<JSONObject>() {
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
    public void getBookType(String type, EPCallBack<JSONObject> callBack) {
        // The service's JSONObject is returned unparsed, so the caller extracts whatever fields it
        // needs.
        NetWorks.setSubscribe(NetWorks.jsonService.getBookType(type), new Observer<JSONObject>() {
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
    public void createActivity(String body, EPCallBack<JSONObject> callBack) {
        // The body string is sent as given, and this model adds no fields to it.
        NetWorks.setSubscribe(NetWorks.jsonService.createActivity(body), new Observer<JSONObject>() {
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
    public void protocol(String code, EPCallBack<JSONObject> callBack) {
        // protocol and getProtocol take the same code argument but call different service methods,
        // and nothing in this class decides which one a caller should use.
        NetWorks.setSubscribe(NetWorks.jsonService.protocol(code), new Observer<JSONObject>() {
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
    public void getProtocol(String code, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getProtocol(code), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only e.getMessage() is passed, so the exception type is lost and the message can
                // be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * submitVerify sends its own body string and is not tied to createActivity here, so any
     * required order between them lies with the caller.
     */
    @Override
    public void submitVerify(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.submitVerify(body), new Observer<JSONObject>() {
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
