/*
 * Sends a logout request, built from a params String supplied by the caller, through
 * NetWorks.jsonService and reports the outcome to an EPCallBack. Emitted JSONObjects go to
 * onSuccess, and errors go to onFaild as their message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SettingContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SettingModel implements SettingContract.SettingModel {
    @Override
    public void logout(String params, EPCallBack<JSONObject> callback) {
        NetWorks.setSubscribe(NetWorks.jsonService.logout(params),
                new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        // The reply is passed on as received; this class clears no local state of
                        // its own.
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
