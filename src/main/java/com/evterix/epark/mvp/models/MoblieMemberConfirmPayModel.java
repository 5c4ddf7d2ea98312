/*
 * Carries out the requests behind confirming and paying for a mobile member seat: the move-seat
 * apply and create calls, the history of applications, paying from the balance, fetching pay
 * parameters for an order and pay type, and uploading a face photo or a school image as multipart
 * parts. Every method passes its service Observable and an anonymous Observer to
 * NetWorks.setSubscribe. The Observer forwards the reply to onSuccess and any error's message to
 * onFaild. The class holds no state, so the presenter decides the order of calls among these
 * methods.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MoblieMemberConfirmPayContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class MoblieMemberConfirmPayModel implements MoblieMemberConfirmPayContract.MoblieMemberConfirmPayModel {
    @Override
    public void getMoveSeatApply(String attr, EPCallBack<JSONObject> callBack) {
        // attr is forwarded unchanged to getMoveSeatApply; this class does not parse it.
        NetWorks.setSubscribe(NetWorks.jsonService.getMoveSeatApply(attr), new Observer<JSONObject>() {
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
    public void getMoveSeatCreate(String id, EPCallBack<JSONObject> callBack) {
        // getMoveSeatCreate takes an id string, and nothing here links it to the reply of
        // getMoveSeatApply, so any such step belongs to the caller.
        NetWorks.setSubscribe(NetWorks.jsonService.getMoveSeatCreate(id), new Observer<JSONObject>() {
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
    public void postMoveSeatHistoryApply(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.postMoveSeatHistoryApply(), new Observer<JSONObject>() {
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
    public void payWithBalance(String id, EPCallBack<JSONObject> callBack) {
        // payWithBalance and getPayParam take the order id in different types, a String here and
        // an int there, and each passes it through as given.
        NetWorks.setSubscribe(NetWorks.jsonService.payWithBalance(id), new Observer<JSONObject>() {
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
    public void getPayParam(int orderId, String payType, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getPayParam(orderId, payType), new Observer<JSONObject>() {
            // The Disposable is not kept; once the request is handed to NetWorks.setSubscribe,
            // this class does not cancel it.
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
    public void uploadFace(MultipartBody.Part file, EPCallBack<JSONObject> callBack) {
        // The caller builds the MultipartBody.Part with its own part name and media type, and this
        // method sends it unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.uploadFace(file), new Observer<JSONObject>() {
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
    public void uploadSchoolImage(MultipartBody.Part file, EPCallBack<JSONObject> callBack) {
        // This follows the same path as uploadFace, but through the service's uploadSchoolImage.
        NetWorks.setSubscribe(NetWorks.jsonService.uploadSchoolImage(file), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // For upload failures too, only e.getMessage() is passed on, and it may be null.
                callBack.onFaild(e.getMessage());
            }

            // onComplete is empty, so a stream that ends without an item calls neither onSuccess
            // nor onFaild.
            @Override
            public void onComplete() {

            }
        });
    }
}
