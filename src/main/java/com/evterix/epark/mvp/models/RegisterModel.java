/*
 * Wraps six account requests: mobile check, SMS send, SMS validation, registration, login and
 * password reset. Each method passes its string argument unchanged to the matching
 * NetWorks.jsonService call and subscribes an anonymous Observer that forwards the reply to
 * onSuccess and any error text to onFaild. The class holds no state, so the caller alone decides
 * the order of steps; nothing here checks, for example, that a code was validated before
 * registering.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.RegisterContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Registration and code login: check the mobile, send and check the SMS code, register, log in,
 * and set a forgotten password.
 */
public class RegisterModel implements RegisterContract.RegisterModel {

    /**
     * Passes the phone string alone to jsonService.login; this method takes no other argument.
     */
    @Override
    public void getLogin(String phone, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.login(phone), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() can be null, for example for an exception built without a
                // message, and is passed on as is.
                callBack.onFaild(e.getMessage());
            }

            // onComplete does nothing: after onNext the callback has already run, and a stream
            // ending without an item reports nothing.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * registDto is a request body prepared by the caller and is sent unchanged.
     */
    @Override
    public void getRegister(String registDto, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.register(registDto), new Observer<JSONObject>() {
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

    /**
     * resetPswDto is likewise sent unchanged; the reply, success or failure, reaches only the
     * callback given here.
     */
    @Override
    public void forgetPassword(String resetPswDto, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.forgetPassword(resetPswDto), new Observer<JSONObject>() {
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

    /**
     * checkRegister and getSms both take the bare phone number; reading what the reply says about
     * an existing account is left to the caller.
     */
    @Override
    public void checkRegister(String phone, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.checkRegister(phone), new Observer<JSONObject>() {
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

    /**
     * Repeated calls each send their own request; any wait between sends is the caller's to keep.
     */
    @Override
    public void getSms(String phone, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(phone), new Observer<JSONObject>() {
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

    /**
     * The body string carries whatever validateSms needs, prepared by the caller; the JSON reply
     * is passed back without checks.
     */
    @Override
    public void validateSms(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.validateSms(body), new Observer<JSONObject>() {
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
