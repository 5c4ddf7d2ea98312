/*
 * Fetches the account records and the user account info through NetWorks.jsonService, both via the
 * private subscribe helper that attaches a new Observer per call. A reply goes to onSuccess
 * unchanged, and a failure's message goes to onFaild. The two requests share no state, so they can
 * be issued together and answer in either order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InvestContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 我的账户: a month of the account's records with its totals (api/accountInfo, body {page, rows,
 * date}), and the signed-in user with the balance.
 */
public class InvestModel implements InvestContract.InvestModel {

    @Override
    public void listFundRecord(String data, EPCallBack<JSONObject> callBack) {
        // The contract calls this listFundRecord, but the service method is invest.
        subscribe(NetWorks.jsonService.invest(data), callBack);
    }

    @Override
    public void getUserAccountInfo(EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getUserAccountInfo(), callBack);
    }

    private void subscribe(Observable<JSONObject> observable, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(observable, new Observer<JSONObject>() {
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
