/*
 * Runs three requests: getMoveSpace, listSitOrderWait for the string s, and currCard. Every reply
 * is relayed as a JSONObject to onSuccess and every error as its message to onFaild. The class has
 * no fields.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SitModel implements SitContract.SitModel {
    @Override
    public void getMoveSpace(EPCallBack<JSONObject> callBack) {
        // getMoveSpace is called with null as its single argument, so the caller cannot supply
        // one; what the service does with null is decided there.
        NetWorks.setSubscribe(NetWorks.jsonService.getMoveSpace(null), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A null message is possible and is passed on as is.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * s is sent unchanged; this class gives it no meaning.
     */
    @Override
    public void listSitOrderWait(String s, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.listSitOrderWait(s), new Observer<JSONObject>() {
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

    /**
     * currCard sends no argument from here.
     */
    @Override
    public void currCard(EPCallBack<JSONObject> callBack) {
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
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
