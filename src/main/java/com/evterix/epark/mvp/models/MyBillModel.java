/*
 * Fetches the bill-type counts and a page of fund records for the bill screen. Each request goes
 * through NetWorks.setSubscribe with an Observer that forwards the JSON reply to onSuccess and any
 * error's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyBillContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 我的账单: 账单类型与资金记录
 */
public class MyBillModel implements MyBillContract.MyBillModel {

    @Override
    public void getCountBillType(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getCountBillType(), new Observer<JSONObject>() {
            // The Disposable is not stored, so this class cannot cancel the request.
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
    public void listFundRecord(String body, EPCallBack<JSONObject> callBack) {
        // The caller builds body as a string and it is sent unchanged; this method does not check
        // or parse it.
        NetWorks.setSubscribe(NetWorks.jsonService.listFundRecord(body), new Observer<JSONObject>() {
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

            // Completion is not reported to the callback.
            @Override
            public void onComplete() {

            }
        });
    }
}
