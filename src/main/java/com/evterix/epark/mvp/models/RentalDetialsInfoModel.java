/*
 * Wraps two rental-contract requests from NetWorks.jsonService, one keyed by an int contract id
 * and one taking a String of parameters, and relays each outcome to the caller's EPCallBack. Each
 * method hands the request observable and a fresh anonymous Observer to NetWorks.setSubscribe.
 * Emitted JSONObjects go to onSuccess, and errors go to onFaild as the exception message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.RentalDetialsInfoContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class RentalDetialsInfoModel implements RentalDetialsInfoContract.RentalDetialsModel {
    /**
     * contractId is passed unchanged to getRentalInfoDetials. The method returns at once, and the
     * callback fires later.
     */
    @Override
    public void getChangeReport(int contractId, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getRentalInfoDetials(contractId),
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
                        // Throwable.getMessage() can be null, so onFaild may receive null.
                        callBack.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void changeReport(String params, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.postRentalChange(params),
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
}
