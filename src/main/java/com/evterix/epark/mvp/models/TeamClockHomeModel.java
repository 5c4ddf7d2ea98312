/*
 * Sends one team attendance request with a page number and a month, then relays the JSON reply to
 * onSuccess or the error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.TeamClockHomeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The team's attendance summary of a day or month.
 */
public class TeamClockHomeModel implements TeamClockHomeContract.TeamClockHomeModel {

    @Override
    public void getTeamAttendance(int pageNum,String month,EPCallBack<JSONObject> callback) {
        // month is a string whose format the service sets; pageNum is sent unchecked.
        NetWorks.setSubscribe(NetWorks.jsonService.getTeamAttendance(pageNum, month), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callback.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // A failure yields only e.getMessage(), which can be null.
                callback.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
