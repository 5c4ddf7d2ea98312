/*
 * Saves, deletes and looks up schedules through the JSON service. Each reply goes to
 * callBack.onSuccess and each error message goes to callBack.onFaild. No subscription is stored,
 * so none of the three requests can be cancelled here.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.AddScheduleContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class AddScheduleModel implements AddScheduleContract.AddScheduleModel {
    /**
     * The body is posted through scheduleSave unchanged; the model adds nothing to it.
     */
    @Override
    public void getInsertSchedule(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.scheduleSave(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The int id is passed straight to getScheduleDelete, with no range or zero check here.
     */
    @Override
    public void getScheduleDelete(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleDelete(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            // Completion is ignored, so callers learn the outcome only via onSuccess or onFaild.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks a schedule up by the same kind of int id the delete call takes. The reply JSON is
     * forwarded without inspection.
     */
    @Override
    public void query(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.query(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
