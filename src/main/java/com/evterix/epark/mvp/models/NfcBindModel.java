/*
 * Binds a card by number with scanToBindCard and queries the result with checkBindResult. Both go
 * through NetWorks.setSubscribe with an Observer that forwards the JSON reply to onSuccess and the
 * error's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.NfcBindContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class NfcBindModel implements NfcBindContract.NfcBindModel {
    @Override
    public void checkBindResult(String bindId, EPCallBack<JSONObject> ePCallBack) {
        // The model stores nothing between calls, so the caller supplies bindId each time and
        // decides when and how often to ask.
        NetWorks.setSubscribe(NetWorks.jsonService.checkBindResult(bindId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                ePCallBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                ePCallBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void scanToBindCard(String cardNo, EPCallBack<JSONObject> ePCallBack) {
        // cardNo is sent unchanged, and its format is not checked here.
        NetWorks.setSubscribe(NetWorks.jsonService.scanToBindCard(cardNo), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                ePCallBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                ePCallBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
