/*
 * Serves seven requests, each a one-line method that picks an Observable from NetWorks.jsonService
 * and passes it to the private subscribe helper. That helper wraps NetWorks.setSubscribe with a
 * fresh Observer per call, sending the JSONObject to onSuccess and the error message to onFaild.
 * The model holds no state, so the caller must pass in any value one request needs from another's
 * reply.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InvistContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * The invitation form: initial data, community addresses, recommended texts, preview, creation, text recognition and share card.
 */
public class InvistModel implements InvistContract.InvistModel {

    @Override
    public void getInviteInit(EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getInviteInit(), callBack);
    }

    @Override
    public void previewInvite(String data, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.previewInvite(data), callBack);
    }

    /**
     * Takes a numeric id, while getAddressList takes its id as a String; each is passed unchanged
     * to its own service method.
     */
    @Override
    public void getShare(int id, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getShare(id), callBack);
    }

    @Override
    public void getInviteContentType(String reasonCode, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getInviteContentType(reasonCode), callBack);
    }

    @Override
    public void getAddressList(String id, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getAddressList(id), callBack);
    }

    @Override
    public void inviteCreate(String data, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.inviteCreate(data), callBack);
    }

    /**
     * name is forwarded as the only argument, and this model does no parsing of the text itself.
     */
    @Override
    public void recognizeInviteVisitorText(String name, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.recognizeInviteVisitorText(name), callBack);
    }

    private void subscribe(Observable<JSONObject> observable, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(observable, new Observer<JSONObject>() {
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
