/*
 * Uploads a list of multipart parts in one service call. It relays the resulting JSONObject to
 * onSuccess, or the error's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyPictureAddContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * Uploads company pictures.
 */
public class CompanyPictureAddModel implements CompanyPictureAddContract.CompanyPictureAddModel {

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> part, EPCallBack<JSONObject> callBack) {
        // The caller builds the parts and passes them as one list, so every part goes in a single
        // request, and an empty list is sent as it is.
        NetWorks.setSubscribe(NetWorks.jsonService.batFileUploadJson(part), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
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
