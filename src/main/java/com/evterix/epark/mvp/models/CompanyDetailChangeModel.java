/*
 * Each of the three methods wraps one jsonService call: updateCompanyInfo with a JSON string,
 * getCompanyInfo with an id, and upload with one multipart part. Each relays the JSONObject reply,
 * or the failure's message, to the callback. The class holds no state, and nothing here passes the
 * upload's reply into updateCompanyInfo.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyDetailChangeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * Reads and saves a company profile and uploads its logo.
 */
public class CompanyDetailChangeModel implements CompanyDetailChangeContract.CompanyDetailChangeModel {

    @Override
    public void updateCompanyInfo(String json, EPCallBack<JSONObject> callBack) {
        // The json is sent whole; no field of it is read or checked here.
        NetWorks.setSubscribe(NetWorks.jsonService.updateCompanyInfo(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text reaches onFaild.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCompanyInfo(String id, EPCallBack<JSONObject> callBack) {
        // Same getCompanyInfo service call as CompanyDetailModel.getCompanyInfo.
        NetWorks.setSubscribe(NetWorks.jsonService.getCompanyInfo(id), new Observer<JSONObject>() {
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

    @Override
    public void upload(MultipartBody.Part part, EPCallBack<JSONObject> callBack) {
        // Sends a single part. The same jsonService.upload call is used by
        // CompanyManagerMemberAddModel.upload.
        NetWorks.setSubscribe(NetWorks.jsonService.upload(part), new Observer<JSONObject>() {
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
