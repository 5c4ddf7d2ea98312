/*
 * Loads, for one meeting-room order, the saved evaluation via getMeetingEvaluate and the order via
 * getOrderDetails. Each call goes through NetWorks.setSubscribe with its own Observer, which
 * relays replies and error messages to an EPCallBack. The two calls are independent, so a caller
 * that needs both issues them separately and combines the results itself.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyOrderEvaluateSuccessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 会议室订单评价结果: 已提交的评价和订单详情
 */
public class MyOrderEvaluateSuccessModel implements MyOrderEvaluateSuccessContract.MyOrderEvaluateSuccessModel {
    @Override
    public void getMeetingEvaluate(String id, EPCallBack<JSONObject> callBack) {
        // The evaluation is looked up by a String id, while getOrderDetails below takes an int, so
        // callers may need to convert.
        NetWorks.setSubscribe(NetWorks.jsonService.getMeetingEvaluate(id), new Observer<JSONObject>() {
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

            // Nothing is reported to the callback on completion.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOrderDetails(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderDetails(id), new Observer<JSONObject>() {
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
