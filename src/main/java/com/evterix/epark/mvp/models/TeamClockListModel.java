/*
 * Requests the team member list for one attendance type and month and hands the JSON reply or the
 * error text to the callback.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.TeamClockListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The team members of one attendance kind.
 */
public class TeamClockListModel implements TeamClockListContract.TeamClockListModel {

    @Override
    public void teamAttendanceList(int type,String month,EPCallBack<JSONObject> callback) {
        // type is an int code passed as is; its values are defined by the service, not here.
        NetWorks.setSubscribe(NetWorks.jsonService.teamAttendanceList(type, month), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                // The reply is forwarded whole, with no check of its content.
                callback.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
