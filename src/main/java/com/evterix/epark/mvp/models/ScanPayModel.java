/*
 * Sends three payment-related requests, each passing a params String built by the caller through
 * NetWorks.jsonService, and reports the reply through an EPCallBack. The methods keep no fields
 * and share no state, so nothing here enforces an order between them; any sequence, such as
 * looking up before paying, is up to the caller. Each method builds its own anonymous Observer
 * that maps onNext to onSuccess and onError to onFaild with the exception message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.ScanPayContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class ScanPayModel implements ScanPayContract.ScanPayModel {

    @Override
    public void merchant(String params, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.merchant(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callBack.onSuccess(s);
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
    public void merchantOder(String params, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.merchantOder(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callBack.onSuccess(s);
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
     * Uses the same callback wiring as the other two methods; only the jsonService call differs.
     */
    @Override
    public void payWithBalance(String params, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.payWithBalance(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure arrives only as message text, so the callback never sees the
                        // exception type.
                        callBack.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
