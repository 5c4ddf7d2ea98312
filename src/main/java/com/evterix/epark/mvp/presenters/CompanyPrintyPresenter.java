/*
 * Loads a company's print records page by page, together with a summary block. getCompanyPrintInfo
 * passes companyId, pageNum and pageSize to CompanyPrintyModel. On a success code the reply's data
 * must hold printStatic, parsed into a CompanyTopDto, and dataList, whose total is read and whose
 * list is parsed into MyPrintDto items. All three go to showList in one call, so the view updates
 * summary, rows and count together.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyTopDto;
import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyPrintyContract;
import com.evterix.epark.mvp.models.CompanyPrintyModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyPrintyPresenter implements CompanyPrintyContract.CompanyPrintyPresenter {


    /**
     * View receiving progress, the combined page result and error texts.
     */
    private CompanyPrintyContract.CompanyPrintyView companyPrintyView;
    private CompanyPrintyModel companyPrintyModel;

    public CompanyPrintyPresenter(CompanyPrintyContract.CompanyPrintyView companyPrintyView) {
        this.companyPrintyView = companyPrintyView;
        companyPrintyModel = new CompanyPrintyModel();
    }

    @Override
    public void getCompanyPrintInfo(String companyId, int pageNum, int pageSize) {
        companyPrintyView.showProgress();
        companyPrintyModel.getCompanyPrintInfo(companyId, pageNum, pageSize, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                // Logs a fixed marker on every successful reply, before any handling.
                LogUtil.logI("---------->");
                companyPrintyView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功
                            JSONObject jsonObject = response.getJSONObject("data");
                            // printStatic is read as a string and parsed into a single bean.
                            CompanyTopDto topDto = JsonUtils.parseJsonToBean(jsonObject.getString("printStatic"), CompanyTopDto.class);
                            JSONObject dataList = jsonObject.getJSONObject("dataList");
                            // total is read with getString and passed to the view as a string, not
                            // converted to a number.
                            String total = dataList.getString("total");
                            List<MyPrintDto> list = JsonUtils.parseJsonToList(dataList.getString("list"), new TypeToken<List<MyPrintDto>>() {
                            }.getType());


                            // Summary, rows and total arrive together; if any key above is
                            // missing, none of them reach the view.
                            companyPrintyView.showList(list, topDto, total);


                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyPrintyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Printed, and the view is told; progress is already hidden.
                        e.printStackTrace();
                        companyPrintyView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    //网络错误
                    companyPrintyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                companyPrintyView.hideProgress();
                // true from isConnection() gives Constans.ERROR_MSG; false gives
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    companyPrintyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyPrintyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
