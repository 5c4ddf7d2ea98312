/*
 * Collects three requests: an initial-data fetch with no arguments, a multipart batch file upload,
 * and a save with a caller-built string. Each one builds its Observable from NetWorks.jsonService
 * and subscribes through NetWorks.setSubscribe with a new Observer. That Observer relays the
 * JSONObject to onSuccess or the error message to onFaild. Nothing is stored, so any link between
 * an upload reply and the later save string has to be made by the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.FeedbackContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class FeedBackModel implements FeedbackContract.FeedBackModel {
    @Override
    public void getInviteInit(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInviteInit(), new Observer<JSONObject>() {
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
    public void batFileUploadJson(List<MultipartBody.Part> listMultipart, EPCallBack<JSONObject> callBack) {
        // The list of parts is passed on as given; an empty list is not caught here and reaches
        // the service unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.batFileUploadJson(listMultipart), new Observer<JSONObject>() {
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
    public void saveFeedBack(String data, EPCallBack<JSONObject> callBack) {
        // The data string is forwarded untouched, and the save does not check whether an upload
        // happened first.
        NetWorks.setSubscribe(NetWorks.jsonService.saveFeedBack(data), new Observer<JSONObject>() {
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
