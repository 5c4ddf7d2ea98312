/*
 * Requests the signed-in member's permissions with no arguments, then reports the JSON reply
 * through onSuccess or the error's message through onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MemberPerContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The permissions of the signed-in member.
 */
public class MemberPerModel implements MemberPerContract.MemberPerModel {

    @Override
    public void getPer(EPCallBack<JSONObject> callBack) {
        // This class caches nothing; each call subscribes again through NetWorks.setSubscribe.
        NetWorks.setSubscribe(NetWorks.jsonService.getPer(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            // Completion is ignored, so only onNext or onError reach the callback.
            @Override
            public void onComplete() {

            }
        });
    }
}
