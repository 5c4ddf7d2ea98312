/*
 * Lists member orders page by page, filtered by a list of statuses, and sends delete and cancel
 * requests for one order, each through NetWorks.setSubscribe. Every method's Observer passes the
 * JSON reply to onSuccess and an error's message to onFaild, so the presenter sees results only
 * through its EPCallBack. No state is held between calls.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MemberOrderContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public class MemberOrderModel implements MemberOrderContract.MemberOrderModel {
    @Override
    public void listMemberOrderInfo(int page, int pageSize, List<String> statues, EPCallBack<JSONObject> callBack) {
        // page, pageSize and statues go to the service unchanged; this method checks none of them,
        // not even for an empty or null list.
        NetWorks.setSubscribe(NetWorks.jsonService.listMemberOrderInfo(page, pageSize, statues), new Observer<JSONObject>() {
            // The Disposable is dropped, so a request started here cannot be cancelled from this
            // class.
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
    public void getMemberOrderDelete(String orderId, EPCallBack<JSONObject> callBack) {
        // This is the same delete call as MemberOderDetailModel's getMebOrderDelete, keyed here by
        // orderId.
        NetWorks.setSubscribe(NetWorks.jsonService.getMemberOrderDelete(orderId), new Observer<JSONObject>() {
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
    public void getMemberOrderCancle(String orderId, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMemberOrderCancle(orderId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text is passed on, and it is null for a Throwable built without
                // one.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
