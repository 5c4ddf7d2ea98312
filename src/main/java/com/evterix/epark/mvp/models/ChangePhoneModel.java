/*
 * Each of the three methods forwards one JSON string to its own jsonService method and relays the
 * reply. The JSONObject goes to onSuccess and a failure's message goes to onFaild. Nothing here
 * chains the calls, and the class holds no state. Any order, such as asking for a code before
 * checking or changing the number, is not enforced by this class.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ChangePhoneContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Change of the bound mobile: the SMS code, the check of the old number and the change itself.
 */
public class ChangePhoneModel implements ChangePhoneContract.ChangePhoneModel {

    @Override
    public void change_mobile(String json, EPCallBack<JSONObject> callBack) {
        // change_mobile sends the json as given; no field is checked or added here.
        NetWorks.setSubscribe(NetWorks.jsonService.change_mobile(json), new Observer<JSONObject>() {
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
    public void getSms(String json, EPCallBack<JSONObject> callBack) {
        // getSms calls sendSms, the same service method that ChangePwdModel.getSms uses. Whatever
        // tells the two requests apart must be inside json.
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // The failure reaches the caller only as its message text.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void check_mobile(String json, EPCallBack<JSONObject> callBack) {
        // check_mobile forwards json the same way. Its reply arrives separately, and nothing here
        // links a passed check to a later change_mobile call.
        NetWorks.setSubscribe(NetWorks.jsonService.check_mobile(json), new Observer<JSONObject>() {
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
