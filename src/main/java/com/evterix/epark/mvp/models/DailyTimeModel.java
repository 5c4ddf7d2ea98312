/*
 * Makes two door requests keyed by date on NetWorks.jsonService, doorInfo and doorDate, each
 * relaying its JSONObject to onSuccess and its error message to onFaild. The two calls are
 * independent: neither reads the other's result, so a screen may issue them in any order or at the
 * same time.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.DailyTimeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Attendance of a day, and the days of a month that have some.
 */
public class DailyTimeModel implements DailyTimeContract.DailyTimeModel {

    @Override
    public void doorInfo(String date, EPCallBack<JSONObject> call) {
        // date is sent as a raw String, and no format is enforced here.
        NetWorks.setSubscribe(NetWorks.jsonService.doorInfo(date), new Observer<JSONObject>() {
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

    @Override
    public void doorDate(String date, EPCallBack<JSONObject> call) {
        // Goes through a separate service method from doorInfo even though both take only a date
        // string, so their responses need not share a shape.
        NetWorks.setSubscribe(NetWorks.jsonService.doorDate(date), new Observer<JSONObject>() {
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
