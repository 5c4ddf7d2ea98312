/*
 * Loads two lists of spaces for the mobile member list: one for a given time and one that needs no
 * argument. Each goes through NetWorks.setSubscribe with an Observer that forwards the JSON reply,
 * or the error's message, to the caller's EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MoblieMemberListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class MoblieMemberListModel implements MoblieMemberListContract.MoblieMemberListModel {
    @Override
    public void getMonthListDataSpace(String time, EPCallBack<JSONObject> callBack) {
        // The interface name says getMonthListDataSpace, but the call made is the service's
        // getMoveSpace, with time passed unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.getMoveSpace(time), new Observer<JSONObject>() {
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
    public void getOnceListDataSpace(EPCallBack<JSONObject> callBack) {
        // Takes only the callback; the two methods share no state.
        NetWorks.setSubscribe(NetWorks.jsonService.getOnceListDataSpace(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // As above, only the message text of the error reaches the callback.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
