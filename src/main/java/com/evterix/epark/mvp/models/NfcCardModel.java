/*
 * Reads the user's card information and reports a lost card. Each passes a NetWorks.jsonService
 * call to NetWorks.setSubscribe with an Observer that hands the JSON reply to onSuccess or the
 * error message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.NfcCardContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class NfcCardModel implements NfcCardContract.NfcCardModel {
    @Override
    public void getUserCardInfo(EPCallBack<JSONObject> ePCallBack) {
        // No argument is sent, so which user's card comes back is not decided by this model.
        NetWorks.setSubscribe(NetWorks.jsonService.getUserCardInfo(), new Observer<JSONObject>() {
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
    public void lostCard(String losterPhone, EPCallBack<JSONObject> ePCallBack) {
        // losterPhone is forwarded as given, with no format or empty check.
        NetWorks.setSubscribe(NetWorks.jsonService.lostCard(losterPhone), new Observer<JSONObject>() {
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

            // Completion is not reported to the callback.
            @Override
            public void onComplete() {

            }
        });
    }
}
