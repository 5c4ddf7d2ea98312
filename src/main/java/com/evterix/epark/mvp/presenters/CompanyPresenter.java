/*
 * Searches companies by keyword with paging and shows one page at a time. getCompanyList forwards
 * keyword, pageNum and pageSize unchanged to CompanyModel. onSuccess then hides progress and
 * parses data.list into CompanyListDto objects for showList. No other field of data is read, so
 * the view gets the page contents but no total.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyContract;
import com.evterix.epark.mvp.models.CompanyModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyPresenter implements CompanyContract.CompanyPresenter {



    /**
     * View receiving progress, each page's list and error texts.
     */
    private CompanyContract.CompanyView companyView;
    private CompanyModel companyModel;


    public CompanyPresenter(CompanyContract.CompanyView companyView) {
        this.companyView = companyView;
        companyModel = new CompanyModel();
    }


    @Override
    public void getCompanyList(String keyword, int pageNum, int pageSize) {
        // Every call shows progress, so rapid paging produces one showProgress per request and one
        // hideProgress per callback.
        companyView.showProgress();
        companyModel.getCompanyList(keyword, pageNum, pageSize, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                companyView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功
                            JSONObject jsonObject = response.getJSONObject("data");
                            // data must be an object holding list; a missing key throws
                            // JSONException and reaches the catch below.
                            String list = jsonObject.getString("list");
                            // The TypeToken keeps the CompanyListDto element type for the parser.
                            List<CompanyListDto> companyListDtos = JsonUtils.parseJsonToList(list
                                    , new TypeToken<List<CompanyListDto>>() {
                                    }.getType());

                            companyView.showList(companyListDtos);
                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Printed, and the view receives the generic error message.
                        e.printStackTrace();
                        companyView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    //网络错误
                    companyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                companyView.hideProgress();
                // Connection state picks the message: true gives Constans.ERROR_MSG, false gives
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    companyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }




}
