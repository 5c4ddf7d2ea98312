/*
 * Fetches one page of the company's meeting-room orders for a date. The JSONObject reply goes to
 * onSuccess and a failure's message goes to onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CompanyManagerMeetContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The company's meeting-room orders of a date, a page at a time.
 */
public class CompanyManagerMeetModel implements CompanyManagerMeetContract.CompanyManagerMeetModel {

    @Override
    public void getMeetingOrderList(int pageNo, int size, String date, EPCallBack<JSONObject> call) {
        // date is forwarded as an unparsed String, and pageNo and size as given. Nothing checks
        // their format or range here.
        NetWorks.setSubscribe(NetWorks.jsonService.getMeetingOrderList(pageNo, size, date), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                call.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text reaches the callback, and it may be null.
                call.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
