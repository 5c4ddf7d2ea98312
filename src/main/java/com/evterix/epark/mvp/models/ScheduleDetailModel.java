/*
 * Reads one schedule by int id, deletes a schedule by id, and updates a star value from a params
 * String. Each method calls the matching NetWorks.jsonService method and passes the result to an
 * EPCallBack. All three share one pattern: NetWorks.setSubscribe pairs the request with an
 * anonymous Observer that forwards emitted JSONObjects to onSuccess and errors to onFaild as
 * message text. The class holds no state, so calls may overlap, and nothing here orders their
 * callbacks.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ScheduleDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class ScheduleDetailModel implements ScheduleDetailContract.ScheduleDetailModel {

    @Override
    public void query(int id, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.query(id),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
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

    /**
     * The id is forwarded as is; there is no check here for zero or negative values.
     */
    @Override
    public void getScheduleDelete(int scheduleId, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleDelete(scheduleId),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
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

    /**
     * The star change travels as an opaque params String built by the caller.
     */
    @Override
    public void updateStar(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.updateStar(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null for exceptions built without a message.
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
