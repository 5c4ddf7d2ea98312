/*
 * Loads typed message lists page by page and marks a message as read, both through
 * NetWorks.jsonService, and delivers the results to an EPCallBack. Each method uses
 * NetWorks.setSubscribe to subscribe an anonymous Observer that turns emissions into onSuccess
 * calls and errors into onFaild calls with the exception message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ScheduleInformContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class ScheduleInformModel implements ScheduleInformContract.ScheduleInformModel {

    /**
     * type, page and size go to getTypeMsgList in that order. All three are ints, so swapping two
     * of them at a call site would still compile.
     */
    @Override
    public void getTypeMsgList(int type, int page, int size, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getTypeMsgList(type, page, size),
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
     * Both the int id and the params String are passed straight through to getInformRead.
     */
    @Override
    public void getInformRead(int id, String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInformRead(id,params),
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
