/*
 * Posts a booking invitation body to the JSON service. The JSONObject reply goes to
 * callBack.onSuccess, or the error message goes to callBack.onFaild.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BookInvisteContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class BookInviteModel implements BookInvisteContract.BookInviteModel {
    @Override
    public void bookInvite(String body, EPCallBack<JSONObject> callBack) {
    NetWorks.setSubscribe(NetWorks.jsonService.bookInvite(body), new Observer<JSONObject>() {
        // The subscription is dropped, so an invitation request cannot be cancelled once started.
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(JSONObject jb) {
            callBack.onSuccess(jb);
        }

        @Override
        public void onError( Throwable e) {
            callBack.onFaild(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    });
    }
}
