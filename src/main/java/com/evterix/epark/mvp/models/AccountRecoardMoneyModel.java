/*
 * Posts a caller-built body string through postAccountRecoardMoneyData. The JSON reply goes to
 * callBack.onSuccess, or the failure message goes to callBack.onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.AccountRecoardMoneyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class AccountRecoardMoneyModel implements AccountRecoardMoneyContract.AccountRecoardMoneyModel {
    /**
     * The body is forwarded unchanged; building and validating it is left to the caller.
     */
    @Override
    public void postRefundMoneyData(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.postAccountRecoardMoneyData(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // Only the message text is passed on, and it may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

        });
    }


}
