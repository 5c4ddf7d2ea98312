/*
 * Groups many requests, each a one-line call that picks an Observable from NetWorks.jsonService
 * and subscribes it through NetWorks.setSubscribe. A shared static observer factory supplies a
 * fresh Observer per request, relaying the JSONObject to onSuccess and the error message to
 * onFaild. Some methods reorder their arguments before calling the service, and getPartyList is
 * overloaded with and without paging. No state is kept, so requests can run in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.HomeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Requests of the home page: schedule, messages, banners, home data, pop-up windows and scanning.
 */
public class HomeModel implements HomeContract.HomeModel {

    @Override
    public void getMark(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMark(data), observer(callBack));
    }

    @Override
    public void getMsgNumber(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMsgNumber(), observer(callBack));
    }

    @Override
    public void getMarkInfo(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMarkInfo(data), observer(callBack));
    }

    @Override
    public void getScheduleList(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleList(data), observer(callBack));
    }

    /**
     * The contract takes status before id, but the service takes id first: status 2 with id 15 is
     * sent as getScheduleStatus(15, 2).
     */
    @Override
    public void getScheduleStatus(int status, int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleStatus(id, status), observer(callBack));
    }

    /**
     * This method does not check or shift page and rows, so page 1 with 20 rows reaches the
     * service as (1, 20).
     */
    @Override
    public void getVerifyLater(int page, int rows, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getVerifyLater(page, rows), observer(callBack));
    }

    @Override
    public void getUserAccountInfo(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getUserAccountInfo(), observer(callBack));
    }

    @Override
    public void getInsertSchedule(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getInsertSchedule(data), observer(callBack));
    }

    @Override
    public void getScheduleDelete(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleDelete(id), observer(callBack));
    }

    /**
     * Arguments are swapped as in getScheduleStatus: alarm 1 with id 7 goes out as
     * getScheduleRemind(7, 1).
     */
    @Override
    public void getScheduleRemind(int alarm, int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getScheduleRemind(id, alarm), observer(callBack));
    }

    /**
     * This is the no-argument overload; the paged overload below calls a different service method
     * with pageIndex and pageSize.
     */
    @Override
    public void getPartyList(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getPartyList(), observer(callBack));
    }

    @Override
    public void getMobileConfig(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getMobileConfig(), observer(callBack));
    }

    @Override
    public void showWindows(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.showWindows(), observer(callBack));
    }

    @Override
    public void scan(String str, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.scan(str), observer(callBack));
    }

    @Override
    public void query(int id, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.query(id), observer(callBack));
    }

    /**
     * pageIndex and pageSize go out unchanged and in the same order, so (2, 10) stays (2, 10).
     */
    @Override
    public void getPartyList(int pageIndex, int pageSize, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getPartyList(pageIndex, pageSize), observer(callBack));
    }

    /** Hands the reply, or the error's message, to the callback. */
    private static Observer<JSONObject> observer(EPCallBack<JSONObject> callBack) {
        // The method is static because it uses only its parameter. It returns a new anonymous
        // Observer on every call, so no two requests share one.
        return new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject s) {
                callBack.onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() can be null, in which case onFaild receives null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }
}
