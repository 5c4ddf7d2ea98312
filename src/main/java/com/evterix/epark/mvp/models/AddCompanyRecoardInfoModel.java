/*
 * Wraps four independent JSON service calls: meter adjustment info, an adjustment pass, a batch
 * file upload and adding info. Each forwards its JSONObject reply to callBack.onSuccess and its
 * error message to callBack.onFaild. No state is shared and no subscription is kept, so the order
 * of calls is decided entirely by the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.AddCompanyRecoardInfoContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class AddCompanyRecoardInfoModel implements AddCompanyRecoardInfoContract.AddCompanyRecoardInfoModel {
    /**
     * The body is sent unchanged to getMeterAdjustInfoData; the model does not parse or check it.
     */
    @Override
    public void getMeterAdjustInfoData(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMeterAdjustInfoData(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Arguments go to the service in the order updateRemark, meterId. Swapping them at the call
     * site would send the remark where the meter id belongs.
     */
    @Override
    public void getAdjustPassData(String updateRemark, String meterId, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getAdjustPassData(updateRemark,meterId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The multipart parts list is handed over exactly as the caller built it. Nothing here checks
     * its size or content.
     */
    @Override
    public void batFileUploadJson(List<MultipartBody.Part> file, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.batFileUploadJson(file), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * global is the whole payload for postAddInfoData and is passed through as is.
     */
    @Override
    public void postAddInfoData(String global, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.postAddInfoData(global), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // As in the other calls, only getMessage reaches the callback, and it may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
