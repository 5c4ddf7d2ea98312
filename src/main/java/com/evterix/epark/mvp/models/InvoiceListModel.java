/*
 * Fetches invoice data from the server for the presenter: orders not yet invoiced or already
 * invoiced, chosen by a status list or by car plate, the header list, one order's invoice detail
 * and the getListHis query. Each public method only builds a NetWorks.jsonService Observable and
 * passes it, with the callback, to subscribe, which is the one place where replies and errors are
 * routed. The class holds no fields.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.InvoiceListContract;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 发票: orders not yet invoiced and invoices applied for (also those of parking or of a meter), an
 * invoice's detail, the invoice headers.
 */
public class InvoiceListModel implements InvoiceListContract.InvoiceListModel {

    @Override
    public void listUnInvoiceOrderInfo(int page, int pageSize, List<String> status, EPCallBack<JSONObject> callBack) {
        // page, pageSize and the status list go to the service unchanged; an empty or null list is
        // passed on as it is.
        subscribe(NetWorks.jsonService.listUnInvoiceOrderInfo(page, pageSize, status), callBack);
    }

    @Override
    public void listInvoiceOrderInfo(int page, int pageSize, List<String> status, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.listInvoiceOrderInfo(page, pageSize, status), callBack);
    }

    @Override
    public void getHeaderList(int page, int pageSize, List<String> status, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getHeaderList(page, pageSize, status), callBack);
    }

    @Override
    public void CarlistUnInvoiceOrderInfo(int page, int pageSize, String carPlate, String carPlateNumber, EPCallBack<JSONObject> callBack) {
        // carPlate and carPlateNumber are two separate strings, sent in this order.
        subscribe(NetWorks.jsonService.CarlistUnInvoiceOrderInfo(page, pageSize, carPlate, carPlateNumber), callBack);
    }

    @Override
    public void CarlistInvoiceOrderInfo(int page, int pageSize, String carPlate, String carPlateNumber, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.CarlistInvoiceOrderInfo(page, pageSize, carPlate, carPlateNumber), callBack);
    }

    @Override
    public void getInvoiceOrderDetials(int orderId, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getInvoiceOrderDetials(orderId), callBack);
    }

    @Override
    public void getListHis(String data, EPCallBack<JSONObject> callBack) {
        subscribe(NetWorks.jsonService.getListHis(data), callBack);
    }

    /**
     * All seven public methods use this helper, so changing how replies or errors reach the
     * callback here changes every one of them.
     */
    private void subscribe(Observable<JSONObject> observable, EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(observable, new Observer<JSONObject>() {
            // The Disposable is not kept, so this class cannot cancel a request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, and onFaild then receives null.
                callBack.onFaild(e.getMessage());
            }

            // Completion is ignored, so a stream that ends without an item calls neither callback
            // method.
            @Override
            public void onComplete() {

            }
        });
    }
}
