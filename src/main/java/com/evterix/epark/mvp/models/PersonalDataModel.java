/*
 * Sends two profile requests, a field update and an avatar upload, through NetWorks.jsonService
 * and NetWorks.setSubscribe, and relays each reply to the caller's EPCallBack. Neither method
 * keeps state, so calls may overlap, and each reply goes only to the callback given with that
 * call.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PersonalDataContract;

import okhttp3.MultipartBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Personal data: saves the changed fields and uploads a new avatar.
 */
public class PersonalDataModel implements PersonalDataContract.PersonalDataModel {

    @Override
    public void updateUserInfo(String updateUserInfoDto, EPCallBack<JSONObject> callBack) {
        // The update body arrives as a caller-built string and is passed on unchanged; this class
        // builds no JSON itself.
        NetWorks.setSubscribe(NetWorks.jsonService.updateUserInfo(updateUserInfoDto), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() may return null, so onFaild can receive null instead of a
                // text.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void uploadFile(MultipartBody.Part image, EPCallBack<JSONObject> callBack) {
        // The image part is sent exactly as the caller built it, so its part name and media type
        // come from the caller.
        NetWorks.setSubscribe(NetWorks.jsonService.uploadFile(image), new Observer<JSONObject>() {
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
