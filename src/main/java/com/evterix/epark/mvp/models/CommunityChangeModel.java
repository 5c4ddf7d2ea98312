/*
 * Three lookups with no parameters. Each calls one jsonService method and passes the JSONObject
 * reply to onSuccess, or the error message to onFaild. Only getSpaceType sends a value, the fixed
 * constant SPACE_TYPE_COMMUNITY. The class has no mutable state, so the calls can be made in any
 * order.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.CommunityChangeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Communities to switch between: by space type, by group, and those with door permissions.
 */
public class CommunityChangeModel implements CommunityChangeContract.CommunityChangeModel {
    /** The space type of a community. */
    private static final int SPACE_TYPE_COMMUNITY = 1;

    @Override
    public void getSpaceType(EPCallBack<JSONObject> callBack) {
        // The type is a compile-time constant, so every call asks for the same type. To request
        // another type, the method would need a parameter.
        NetWorks.setSubscribe(NetWorks.jsonService.getSpaceType(SPACE_TYPE_COMMUNITY), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError(Throwable e) {
                // onFaild gets only the message text, which may be null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSpaceGroup(EPCallBack<JSONObject> callBack) {
        // Takes no argument, so each call makes the same request.
        NetWorks.setSubscribe(NetWorks.jsonService.getSpaceGroup(), new Observer<JSONObject>() {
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

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSpaceRangeType(EPCallBack<JSONObject> callBack) {
        // Like getSpaceGroup, this sends no argument and relays the reply unread.
        NetWorks.setSubscribe(NetWorks.jsonService.getSpaceRangeType(), new Observer<JSONObject>() {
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

            @Override
            public void onComplete() {

            }
        });
    }
}
