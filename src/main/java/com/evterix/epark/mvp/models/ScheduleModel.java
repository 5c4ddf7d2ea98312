/*
 * Backs schedule operations that read marks, change a schedule's status and reminder state, and
 * look up, create and delete schedules, using seven methods with one shared shape. Each method
 * passes its arguments unchanged to the matching NetWorks.jsonService call and hands the resulting
 * observable, with a fresh anonymous Observer, to NetWorks.setSubscribe. Emitted JSONObjects go to
 * the EPCallBack's onSuccess and errors go to onFaild as message text; completion is ignored. No
 * fields are kept, so each call stands alone, and nothing here makes one request wait for another.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ScheduleContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class ScheduleModel implements ScheduleContract.ScheduleModel {


    /**
     * ScheModel also has a getMark that calls jsonService.getMark with the same argument. The two
     * copies are separate, so an edit to one must be repeated in the other to keep them alike.
     */
    @Override
    public void getMark(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMark(params),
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
                        // A null message from the Throwable is passed through as null.
                        callback.onFaild(e.getMessage());
                    }

                    // If the source completes without emitting, neither onSuccess nor onFaild
                    // runs, so the caller gets no answer.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMarkInfo(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMarkInfo(params),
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
     * id and status are both ints and reach getScheduleStatus in that order, so swapping them at a
     * call site would still compile.
     */
    @Override
    public void getScheduleStatus(int id, int status, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleStatus(id,status),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Every emission is forwarded, so a source that emits twice would call
                    // onSuccess twice.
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
     * As in the status call, id comes before state and both are ints. The values are not
     * range-checked here.
     */
    @Override
    public void getScheduleRemind(int id, int state, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleRemind(id,state),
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
     * Mirrors ScheduleDetailModel.query: it makes the same jsonService call with the same int id,
     * kept as a separate copy.
     */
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
     * The new schedule travels as a params String built by the caller; this method adds nothing to
     * it.
     */
    @Override
    public void getInsertSchedule(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInsertSchedule(params),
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
     * Identical to ScheduleDetailModel.getScheduleDelete; both call jsonService.getScheduleDelete
     * with the raw id.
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
}
