/*
 * Requests one member's month of attendance from teamAttendanceUser and relays the JSON reply or
 * the error message to the callback.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.TeamClockMonthContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * One member's attendance of a month.
 */
public class TeamClockMonthModel implements TeamClockMonthContract.TeamClockMonthModel {

    @Override
    public void teamAttendanceUser(int typeId,String month,EPCallBack<JSONObject> callback) {
        // typeId is sent as the first argument, followed by month; nothing here checks either
        // value.
        NetWorks.setSubscribe(NetWorks.jsonService.teamAttendanceUser(typeId, month), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callback.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // An error reaches the caller only as its message, which may be null.
                callback.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
