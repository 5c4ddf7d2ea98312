/*
 * One method sends an SMS and the other validates one, both through NetWorks.jsonService with
 * params Strings built by the caller, and each reply returns through an EPCallBack. Each method
 * pairs its request with an anonymous Observer through NetWorks.setSubscribe; onNext goes to
 * onSuccess, and onError goes to onFaild with the message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SettingTradePwdVerifyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SettingTradePwdVerifyModel implements SettingTradePwdVerifyContract.SettingTradePwdVerifyModel {

    /**
     * getSms calls jsonService.sendSms, so the name differs between the two layers.
     */
    @Override
    public void getSms(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nothing here ties validation to an earlier getSms call; any link between the two lives in
     * the params the caller sends.
     */
    @Override
    public void validateSms(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.validateSms(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
