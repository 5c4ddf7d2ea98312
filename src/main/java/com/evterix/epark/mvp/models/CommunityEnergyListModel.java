/*
 * Fetches meter data for one company, community and data cycle. The JSONObject reply goes to
 * onSuccess and a failure's message goes to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CommunityEnergyListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class CommunityEnergyListModel implements CommunityEnergyListContract.CommunityEnergyListModel {
    @Override
    public void requestCommunityEnergyListData(String companyId, String communityId, String dataCycle, EPCallBack<JSONObject> callBack) {
        // The three Strings go to meterDataList in the order companyId, communityId, dataCycle. A
        // mix-up would compile and send the wrong values.
        NetWorks.setSubscribe(NetWorks.jsonService.meterDataList(companyId, communityId, dataCycle), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text of the failure reaches the callback.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
