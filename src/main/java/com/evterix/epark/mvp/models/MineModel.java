/*
 * Gathers the mine page's data in three independent requests: the user's account info, the home
 * banner and the current card. Each method hands its service Observable to NetWorks.setSubscribe
 * with an Observer that forwards the JSON reply to onSuccess and an error's message to onFaild.
 * The presenter may start them in any order, and each reply arrives separately through its own
 * call's EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MineContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The mine page's data: the user's account, the banner and the current workstation card.
 */
public class MineModel implements MineContract.MineModel {

    @Override
    public void getUserAccountInfo(EPCallBack<JSONObject> callBack) {
        // This is the same service call as MemberCardModel.getUserAccountInfo.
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
    public void getHomeBannerInfo(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getHomeBannerInfo(), new Observer<JSONObject>() {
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
    public void currCard(EPCallBack<JSONObject> callBack) {
        // currCard takes no arguments, so which card is current is left to the service call.
        NetWorks.setSubscribe(NetWorks.jsonService.currCard(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null, and the callback then gets null rather than text.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
