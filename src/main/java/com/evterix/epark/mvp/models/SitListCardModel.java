/*
 * Fetches four sets of card and order data: the user's card orders, the card packages, paged
 * member orders filtered by status, and transfer share data for one item. Each method hands its
 * arguments straight to the matching NetWorks.jsonService call and relays the JSON reply to the
 * EPCallBack, or the error message to onFaild. No state is kept between calls.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.SitListCardContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public class SitListCardModel implements SitListCardContract.SitListCardModel {
    /**
     * listCardOrderInfo sends appUserId to the listSitCard endpoint, not to an endpoint of its own
     * name.
     */
    @Override
    public void listCardOrderInfo(String appUserId, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.listSitCard(appUserId), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // onFaild gets only the message, which may be null; the exception type is not
                // passed on.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void listCardPackage(String s, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.listCardPackage(s), new Observer<JSONObject>() {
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

    /**
     * pageNO and pageSize are sent as given, with no range check here, and status goes out as the
     * whole list; what an empty or null list means is up to the service.
     */
    @Override
    public void listMemberOrderInfo(int pageNO, int pageSize, List<String> status, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.listMemberOrderInfo(pageNO, pageSize, status), new Observer<JSONObject>() {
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

    /**
     * id and type together select the share data; both go to the service unchanged.
     */
    @Override
    public void getTransferShareData(String id, String type, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getTransferShareData(id, type), new Observer<JSONObject>() {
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
