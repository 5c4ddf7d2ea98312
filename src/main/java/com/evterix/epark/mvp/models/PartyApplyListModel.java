/*
 * Loads one page of the apply list for an id through NetWorks.jsonService.getApplyList(id, page,
 * rows) and passes the JSONObject to the callback. The paging values are sent as given, with no
 * bounds check here.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.PartyApplyListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 活动报名列表 Model
 */
public class PartyApplyListModel implements PartyApplyListContract.PartyApplyListModel {

    @Override
    public void getApplyList(String id, int page, int rows, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getApplyList(id, page, rows), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Failure reaches onFaild as e.getMessage(), which may be null, so the callback
                // must cope with a missing message.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
