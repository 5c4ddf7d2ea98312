/*
 * Groups six energy requests on NetWorks.jsonService: a meter list, a request made through
 * czapplyBuy, a multipart upload, meter details, a list by id from meterczlist, and a cancel by
 * id. Every method follows the same pattern: it passes the service request to
 * NetWorks.setSubscribe with an anonymous Observer. That Observer forwards each JSONObject to
 * onSuccess and the throwable's message to onFaild, and ignores onSubscribe and onComplete. There
 * are no fields, so the methods share no state. A caller that needs one result before making the
 * next request must chain them through its own callbacks.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.EnergyListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class EnergyListModel implements EnergyListContract.EnergyListModel {
    @Override
    public void meterlist(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.meterlist(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                // Each emitted JSONObject triggers onSuccess, so a source that emitted twice would
                // call the callback twice.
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
    public void requestCZApplyData(String id, EPCallBack<JSONObject> callBack) {
        // requestCZApplyData calls jsonService.czapplyBuy with the id, so a search for one of
        // these names will not find the other.
        NetWorks.setSubscribe(NetWorks.jsonService.czapplyBuy(id), new Observer<JSONObject>() {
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
    public void batFileUploadJson(List<MultipartBody.Part> part, EPCallBack<JSONObject> callBack) {
        // This is the same upload call as in CompanyPictureAddModel: the part list is sent in one
        // request, and an empty list is passed on unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.batFileUploadJson(part), new Observer<JSONObject>() {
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
    public void meterdetail(String meteredId, EPCallBack<JSONObject> callBack) {
        // meteredId is forwarded as given, with no null or empty check.
        NetWorks.setSubscribe(NetWorks.jsonService.meterdetail(meteredId), new Observer<JSONObject>() {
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
    public void meterczlist(String id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.meterczlist(id), new Observer<JSONObject>() {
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
    public void canclePayEnergyapply(String id, EPCallBack<JSONObject> callBack) {
        // Each call sends one cancel request, so calling again with the same id sends a second
        // request, since nothing here remembers earlier calls.
        NetWorks.setSubscribe(NetWorks.jsonService.canclePayEnergyapply(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // onFaild gets only the message, which is null for a throwable created without
                // one.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
