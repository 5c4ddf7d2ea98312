/*
 * Loads one page of meeting invitations via NetWorks.jsonService.listMeetingInvite, the same call
 * that MyVisitorModel uses. The JSON reply, or the error's message, is relayed to the EPCallBack.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyWorkerSuccessContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The employees invited to a meeting.
 */
public class MyWorkerSuccessModel implements MyWorkerSuccessContract.MyWorkerSuccessModel {

    @Override
    public void listMeetingInvite(int page, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.listMeetingInvite(page), new Observer<JSONObject>() {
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

            // onComplete is empty, so if the stream ends without an item, the callback is never
            // called.
            @Override
            public void onComplete() {

            }
        });
    }
}
