/*
 * Reads the user's account info and sends the lost-card and found-card requests. Each request goes
 * through NetWorks.setSubscribe with an anonymous Observer, which turns the server's JSON reply
 * into onSuccess and any error into onFaild with the error's message. The three methods share no
 * state and may be called in any order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MemberCardContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class MemberCardModel implements MemberCardContract.MemberCardModel {
    @Override
    public void getUserAccountInfo(EPCallBack<JSONObject> callBack) {
        // onSubscribe ignores its Disposable, so this class has no way to cancel the request.
        NetWorks.setSubscribe(NetWorks.jsonService.getUserAccountInfo(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void lostCard(String data, EPCallBack<JSONObject> callBack) {
        // data is forwarded as given to lostCard; findCard below takes the same kind of string.
        NetWorks.setSubscribe(NetWorks.jsonService.lostCard(data), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            // onComplete does nothing; the callback hears only about an item or an error.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void findCard(String data, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.findCard(data), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
