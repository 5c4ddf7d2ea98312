/*
 * Two lookups by id. The community one calls meterAdjustList and the company one calls
 * comAdjustList. Both relay the JSONObject reply, or the failure's message, through EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CommunityEnergyRecoardListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class CommunityEnergyRecoardListModel implements CommunityEnergyRecoardListContract.CommunityEnergyRecoardListModel {
    @Override
    public void requestCommunityRecoardListData(String id, EPCallBack<JSONObject> callBack) {
        // The id goes to meterAdjustList unchanged.
        NetWorks.setSubscribe(NetWorks.jsonService.meterAdjustList(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // A null message is passed on as is.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestCompanyRecoardListData(String id, EPCallBack<JSONObject> callBack) {
        // This takes the same String id as requestCommunityRecoardListData but calls
        // comAdjustList. The two methods differ only in which service method they call.
        NetWorks.setSubscribe(NetWorks.jsonService.comAdjustList(id), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text is kept; the exception type is lost to the caller.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
