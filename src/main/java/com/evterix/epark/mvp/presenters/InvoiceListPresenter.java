/*
 * Loads invoice order lists, invoice headers and one invoice's details for a single view through
 * InvoiceListModel. Most methods show progress, pass their paging or filter arguments with a
 * callback, and on any reply hide progress first. When code equals Constans.CODE, a field of data
 * is parsed with JsonUtils and passed to a matching view method; any other code shows the server's
 * msg. The UnInvoice queries and getListHis parse InvoiceListDto into showList, and the Invoice
 * queries parse InvoiceHistoryListDto into showHisList. Failures pick Constans.ERROR_MSG or
 * NET_ERROR from NetWorkManager.isConnection, except in getListHis.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InvoiceHeaderListDto;
import com.evterix.epark.bean.InvoiceHisDetialsOrderDto;
import com.evterix.epark.bean.InvoiceHistoryListDto;
import com.evterix.epark.bean.InvoiceListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvoiceListContract;
import com.evterix.epark.mvp.models.InvoiceListModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListPresenter implements InvoiceListContract.InvoiceListPresenter{

    private InvoiceListContract.InvoiceListView inlistView;
    private InvoiceListModel inlistModel;

    public InvoiceListPresenter(InvoiceListContract.InvoiceListView inlistView) {
        this.inlistView = inlistView;
        inlistModel = new InvoiceListModel();
    }


    @Override
    public void CarlistUnInvoiceOrderInfo(int pageNum, int pageSize, String plateNo,String startTime) {
        inlistView.showProgress();
        inlistModel.CarlistUnInvoiceOrderInfo(pageNum, pageSize, plateNo,startTime, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                // A reply without a code key only hides progress and shows nothing;
                // getInvoiceOrderDetials is the only method here that shows a fixed message in
                // that case.
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String list = data.getString("list");
                            Type type = new TypeToken<List<InvoiceListDto>>(){}.getType();
                            List<InvoiceListDto> invoiceListDtoList = JsonUtils.parseJsonToList(list, type);
                            inlistView.showList(invoiceListDtoList);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing data, list or msg field raises JSONException, which is only
                        // printed, so the view keeps whatever it showed before.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inlistView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inlistView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inlistView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });

    }

    @Override
    public void CarlistInvoiceOrderInfo(int pageNum, int pageSize, String carPlate,String startTime) {
        inlistView.showProgress();
        inlistModel.CarlistInvoiceOrderInfo(pageNum, pageSize, carPlate,startTime, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String list = data.getString("list");
                            Type type = new TypeToken<List<InvoiceHistoryListDto>>(){}.getType();
                            List<InvoiceHistoryListDto> invoiceListDtoList = JsonUtils.parseJsonToList(list, type);
                            inlistView.showHisList(invoiceListDtoList);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inlistView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inlistView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inlistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void listUnInvoiceOrderInfo(int pageNum, int pageSize, List<String> haveChlist) {
        inlistView.showProgress();
        inlistModel.listUnInvoiceOrderInfo(pageNum, pageSize, haveChlist, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String list = data.getString("list");
                            Type type = new TypeToken<List<InvoiceListDto>>(){}.getType();
                            List<InvoiceListDto> invoiceListDtoList = JsonUtils.parseJsonToList(list, type);
                            inlistView.showList(invoiceListDtoList);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inlistView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inlistView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inlistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void listInvoiceOrderInfo(int pageNum, int pageSize, List<String> haveChlist) {
        inlistView.showProgress();
        inlistModel.listInvoiceOrderInfo(pageNum, pageSize, haveChlist, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String list = data.getString("list");
                            Type type = new TypeToken<List<InvoiceHistoryListDto>>(){}.getType();
                            List<InvoiceHistoryListDto> invoiceListDtoList = JsonUtils.parseJsonToList(list, type);
                            inlistView.showHisList(invoiceListDtoList);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inlistView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inlistView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inlistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void getInvoiceOrderDetials(int invoiceId) {
        inlistView.showProgress();
        inlistModel.getInvoiceOrderDetials(invoiceId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // The whole data value is mapped onto InvoiceHistoryListDto first, so
                            // the bean and the order list below come from the same data object.
                            InvoiceHistoryListDto listDto = JsonUtils.parseJsonToBean(data, InvoiceHistoryListDto.class);
                            // data is read again as a JSONObject to reach orders; if it is not an
                            // object, JSONException is thrown and neither result is shown.
                            JSONObject json = jsonObject.getJSONObject("data");
                            String detialList = json.getString("orders");
                            // Order lines parse as InvoiceHisDetialsOrderDto. A missing orders key
                            // throws before showHisDto, so the view never gets the bean without
                            // its list.
                            Type type = new TypeToken<List<InvoiceHisDetialsOrderDto>>(){}.getType();
                            List<InvoiceHisDetialsOrderDto> invoiceListDtoList = JsonUtils.parseJsonToList(detialList, type);
                            inlistView.showHisDto(listDto,invoiceListDtoList);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // Unlike the list queries in this class, a reply without code is reported here
                    // with a fixed literal message.
                    inlistView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inlistView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inlistView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inlistView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    @Override
    public void getHeaderList(int pageNum, int pageSize, List<String> haveChlist) {
        inlistView.showProgress();
        inlistModel.getHeaderList(pageNum, pageSize, haveChlist, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            JSONObject json = jsonObject.getJSONObject("data");
                            String detialList = json.getString("list");
                            Type type = new TypeToken<List<InvoiceHeaderListDto>>(){}.getType();
                            List<InvoiceHeaderListDto> invoiceListDtoList = JsonUtils.parseJsonToList(detialList, type);
                            inlistView.showHeaderInvoiceList(invoiceListDtoList);
                        }else{
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                inlistView.hideProgress();
                if(NetWorkManager.isConnection()){
                    inlistView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    inlistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }


    @Override
    public void getListHis(String json) {
        inlistModel.getListHis(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                inlistView.hideProgress();
                LogUtil.logI("jsonObject");

                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        LogUtil.logI("CODE = " + code);
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String list = data.getString("list");
                            LogUtil.logI("data == " + data);
                            Type type = new TypeToken<List<InvoiceListDto>>() {}.getType();
                            List<InvoiceListDto> visiteHistoryDtos = JsonUtils.parseJsonToList(list, type);
                            inlistView.showList(visiteHistoryDtos);
                        } else {
                            String msg = jsonObject.getString("msg");
                            inlistView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // A failure is only logged and hides progress; NetWorkManager is not consulted and
                // no message reaches the user.
                LogUtil.logI("errorMsg = " + errorMsg);
                inlistView.hideProgress();
            }
        });

    }

}
