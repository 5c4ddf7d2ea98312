/*
 * Fetches the member success info for the given attr string and hands the JSON reply to onSuccess,
 * or the error's message to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MoblieMemberSuccessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class MoblieMemberSuccessModel implements MoblieMemberSuccessContract.MoblieMemberSuccessModel {
    @Override
    public void memberSuccInfo(String attr, EPCallBack<JSONObject> callBack) {
        // attr is forwarded unchanged. The Disposable is not kept and completion is ignored, so
        // only onNext or onError reach the callback.
        NetWorks.setSubscribe(NetWorks.jsonService.memberSuccInfo(attr), new Observer<JSONObject>() {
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
