/*
 * Wraps four requests through NetWorks.jsonService: three that take a string or a numeric id, and
 * one multipart file upload. Each public method only picks the Observable, and the private
 * subscribe helper attaches a fresh Observer that relays the reply to onSuccess and an error
 * message to onFaild. No state is held, so the caller must combine any upload reply with a later
 * header or invoice request.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InvoiceAddContract;

import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 发票: applying for an invoice, saving and loading an invoice header, uploading its pictures.
 */
public class InvoiceAddModel implements InvoiceAddContract.InvoiceAddModel {

    @Override
    public void editHeaderInvoiceData(String data, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.editHeaderInvoiceData(data), callBack);
    }

    @Override
    public void requestAddInvoiceData(String data, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.requestAddInvoiceData(data), callBack);
    }

    @Override
    public void getHeaderDetialsData(int id, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getHeaderDetialsData(id), callBack);
    }

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> listMultipart, EPCallBack<JSONObject> callBack) {
        // Calls the same batFileUploadJson service method as FeedBackModel, with the part list
        // passed as given.
        subscribe(NetWorks.jsonService.batFileUploadJson(listMultipart), callBack);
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
                // A throwable with no message gives onFaild null.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
