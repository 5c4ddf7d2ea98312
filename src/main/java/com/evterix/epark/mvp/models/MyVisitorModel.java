/*
 * Every attendee request goes through the private subscribe helper, which hands the Observable
 * from NetWorks.jsonService to NetWorks.setSubscribe. Its Observer relays each reply to onSuccess
 * and an error's message to onFaild. The class keeps no state, so the requests are independent and
 * may overlap.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.MyVisitorContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * A meeting order's attendees: list, share card, removal, colleague invitation and recent contacts.
 */
public class MyVisitorModel implements MyVisitorContract.MyVisitorModel {

    @Override
    public void listMeetingInvite(int page, EPCallBack<JSONObject> callBack) {
        // Only a page number is sent, and no page size comes from this model.
        subscribe(NetWorks.jsonService.listMeetingInvite(page), callBack);
    }

    @Override
    public void getMeetShare(String id, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getMeetShare(id), callBack);
    }

    @Override
    public void deleteInvistor(int id, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.deleteInvistor(id), callBack);
    }

    @Override
    public void addMeetingInvite(String body_json, EPCallBack<JSONObject> callBack) {
        // body_json goes out unchanged, and it is neither built nor checked here.
        subscribe(NetWorks.jsonService.addMeetingInvite(body_json), callBack);
    }

    @Override
    public void getRecentContacts(String query, EPCallBack<JSONObject> callBack) {
        // query is forwarded as given, and an empty string is not treated specially.
        subscribe(NetWorks.jsonService.getRecentContacts(query), callBack);
    }

    /**
     * Completion and the Disposable are ignored, so callers cannot cancel a request and are not
     * told when the stream ends without an item.
     */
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
