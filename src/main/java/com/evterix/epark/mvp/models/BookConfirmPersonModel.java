/*
 * Loads an order and the user's account, and fetches payment parameters for an order and a payment
 * way. It also pays with personal or company balance and sets a payment password. Each of the six
 * methods is a separate JSON request whose reply goes to callBack.onSuccess and whose error
 * message goes to callBack.onFaild. No state is shared and no subscription is kept, so any order
 * between these calls is left to the caller.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.BookConfirmPersonContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class BookConfirmPersonModel implements BookConfirmPersonContract.BookConfirmPersonModel{
    /**
     * orderId goes straight to getOrderInfo and is not checked for zero or negative values here.
     */
    @Override
    public void getOrderInfo(int orderId, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getOrderInfo(orderId), new Observer<JSONObject>() {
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

    /**
     * Takes no arguments, so this call does not choose which account's info comes back.
     */
    @Override
    public void getUserAccountInfo( EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getUserAccountInfo(), new Observer<JSONObject>() {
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

    /**
     * orderId and way are passed to getPayParam in that order. BookPayModel.getPayParam makes the
     * same service call.
     */
    @Override
    public void getPayParam(int orderId,String way,  EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getPayParam(orderId,way), new Observer<JSONObject>() {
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

    /**
     * Company balance and personal balance payments use separate service calls,
     * payWithCompanyBalance here and payWithBalance below. Each takes a caller-built body.
     */
    @Override
    public void payWithCompanyBalance(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.payWithCompanyBalance(body), new Observer<JSONObject>() {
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

    @Override
    public void payWithBalance(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.payWithBalance(body), new Observer<JSONObject>() {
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

    /**
     * The password body is forwarded as given; this model does not hash or inspect it.
     */
    @Override
    public void setPayPassword(String body, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.setPayPassword(body), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jb) {
                callBack.onSuccess(jb);
            }

            @Override
            public void onError( Throwable e) {
                // getMessage may be null, and the same holds for every onFaild call in this class.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
