/*
 * Requests one page of door punch records for a date. It relays the JSONObject to onSuccess or the
 * error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.DailyTimeListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Door clock-ins of a date, a page at a time.
 */
public class DailyTimeListModel implements DailyTimeListContract.DailyTimeListModel {

    @Override
    public void getDoorPunchList(String date, int pageNo, int pageSize, EPCallBack<JSONObject> call) {
        // The date is a String forwarded without parsing, so its format must already match what
        // the service expects, and pageNo and pageSize are likewise unchecked.
        NetWorks.setSubscribe(NetWorks.jsonService.getDoorPunchList(date, pageNo, pageSize), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
