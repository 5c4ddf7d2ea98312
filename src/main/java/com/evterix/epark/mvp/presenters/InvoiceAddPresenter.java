/*
 * Drives invoice header adding, editing and detail loading, plus a batch file upload. Each of the
 * four methods shows progress, hands its argument and a callback to InvoiceAddModel, and hides
 * progress first on any reply. When code equals Constans.CODE, the data field becomes the view's
 * result: image URLs, a commit value or a header bean. Any other code shows the server's msg, and
 * a reply without a code key shows a fixed literal message. No request counter is kept, so every
 * reply reaches the view whatever the order of calls.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InvoiceHeaderListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvoiceAddContract;
import com.evterix.epark.mvp.models.InvoiceAddModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceAddPresenter implements InvoiceAddContract.InvoiceAddPresenter {

    private InvoiceAddContract.InvoiceAddView inView;
    private InvoiceAddModel inModel;

    public InvoiceAddPresenter(InvoiceAddContract.InvoiceAddView inView) {
        this.inView = inView;
        inModel = new InvoiceAddModel();
    }

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> url) {
        inView.showProgress();
        inModel.batFileUploadJson(url, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // TypeToken captures List<String> at runtime, since a plain class
                            // literal would lose the element type that parseJsonToList needs.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> list = JsonUtils.parseJsonToList(data, type);
                            inView.showImgUrl(list);
                        } else {
                            String msg = jsonObject.getString("msg");
                            inView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing data or msg field is only printed here, so the view sees
                        // progress hidden and no message.
                        e.printStackTrace();
                    }

                } else {
                    inView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String errorMsg) {
                inView.hideProgress();
                // If isConnection is true, the device counts as online and the call still failed,
                // so the generic Constans.ERROR_MSG is shown; false gives Constans.NET_ERROR
                // instead.
                if(NetWorkManager.isConnection()){
                    inView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void requestAddInvoiceData(String invoiceJson) {
        inView.showProgress();
        inModel.requestAddInvoiceData(invoiceJson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            inView.showCommit(data);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    inView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void editHeaderInvoiceData(String invoiceJson) {
        inView.showProgress();
        inModel.editHeaderInvoiceData(invoiceJson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            inView.showCommit(data);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    inView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void getHeaderDetialsData(int invoiceJson) {
        inView.showProgress();
        inModel.getHeaderDetialsData(invoiceJson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            InvoiceHeaderListDto headerListDto = JsonUtils.parseJsonToBean(data, InvoiceHeaderListDto.class);
                            inView.showHeaderDetials(headerListDto);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // As in the other three methods, a reply without code is reported with the
                    // fixed literal message rather than dropped.
                    inView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }


}
