/*
 * Fetches the refund application list and cancels a refund by id. Each JSON response goes to
 * callBack.onSuccess and each error message goes to callBack.onFaild. Neither subscription is
 * kept, so this model cannot stop a request once it has started.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.AccountRecoardListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class AccountRecoardListModel implements AccountRecoardListContract.AccountRecoardListModel {
    @Override
    public void listAccountRecoard(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.accRefundApplyList(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // getMessage may be null, so the callback can receive a null failure text.
                callBack.onFaild(e.getMessage());
            }

            // Completion is not reported, so the callback hears only through onSuccess or onFaild.
            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    public void listCancleAccountRecoard(String id, EPCallBack<JSONObject> callBack) {
        // id goes to refundCancel as given; null or empty values are not checked here.
        NetWorks.setSubscribe(NetWorks.jsonService.refundCancel(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // Failures here reach the same onFaild path as the list request. Only the message
                // text is kept, and the exception type is dropped.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

        });
    }
}
