/*
 * Looks up meters and companies for a contract account code through two NetWorks.jsonService
 * calls, postMeterListData and postCompanyListData. Each relays the JSONObject to onSuccess and
 * the error message to onFaild. The two calls are independent and share no state.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.EnergyMeterListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class EnergyMeterLisModel implements EnergyMeterListContract.EnergyMeterLisModel {
    @Override
    public void getMeterList(String contractAccountCode, EPCallBack<JSONObject> callBack) {
        // getMeterList maps to the service's postMeterListData and passes the contract account
        // code unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.postMeterListData(contractAccountCode), new Observer<JSONObject>() {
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
    public void getCompanyList(String contractAccountCode, EPCallBack<JSONObject> callBack) {
        // Uses the same code but the service method postCompanyListData. This is a different
        // service method from the one CompanyModel.getCompanyList calls, even though the method
        // names match.
        NetWorks.setSubscribe(NetWorks.jsonService.postCompanyListData(contractAccountCode), new Observer<JSONObject>() {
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
