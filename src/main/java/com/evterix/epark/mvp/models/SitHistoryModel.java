/*
 * Sends a request body and a card id through NetWorks.jsonService.listSitOrder and hands the
 * outcome to an EPCallBack. Emitted JSONObjects go to onSuccess, and errors go to onFaild as their
 * message.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitHistoryContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SitHistoryModel implements SitHistoryContract.SitHistoryModel {

    @Override
    public void listSitOrder(String body,String cardId, EPCallBack<JSONObject> callback) {
        // body and cardId are forwarded in the same order they are received; swapping them at a
        // call site would still compile.
        NetWorks.setSubscribe(NetWorks.jsonService.listSitOrder(body,cardId),
                new Observer<JSONObject>() {
                    // The Disposable is dropped, so this class cannot cancel the request once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable without a message yields null here.
                        callback.onFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
