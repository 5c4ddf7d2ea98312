/*
 * Both public methods build their request and hand it to the private subscribe helper. That helper
 * attaches one observer, which sends the JSONObject to onSuccess and the error's message to
 * onFaild. The class has no fields, so the calls are independent.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyEAccountContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 企业账户流水 (E币与资金) by page and account type, and claiming an issued E-coin.
 */
public class CompanyEAccountModel implements CompanyEAccountContract.CompanyEAccountModel {

    @Override
    public void listCoinAcc(int pageNo, int size, int type, EPCallBack<JSONObject> callBack) {
        // pageNo, size and type are sent exactly as given, with no range check here. For example,
        // page 1 of size 10 goes as 1 and 10.
        subscribe(NetWorks.jsonService.listCoinAcc(pageNo, size, type), callBack);
    }

    @Override
    public void saveCoin(String issueId, EPCallBack<JSONObject> callBack) {
        // issueId is the only value sent.
        subscribe(NetWorks.jsonService.saveCoin(issueId), callBack);
    }

    /**
     * The observer lives in one place, so a change to the reply or error handling here covers both
     * listCoinAcc and saveCoin.
     */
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
                // The Throwable is reduced to its message, which may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
