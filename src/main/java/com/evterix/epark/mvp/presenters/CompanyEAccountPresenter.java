/*
 * Presenter for a company coin account screen, pairing a CompanyEAccountView with a
 * CompanyEAccountModel built in its constructor. listCoinAcc fetches one page of records and
 * unpacks a nested reply into a summary bean and a typed list, which reach the view together in
 * one showList call. saveCoin submits a JSON body and reports success with a fixed text. Each
 * request brackets the model call with showProgress and hideProgress, hiding progress first in
 * both callbacks. A failed transport picks its message from NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyEGroupBean;
import com.evterix.epark.bean.CompanyETopBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyEAccountContract;
import com.evterix.epark.mvp.models.CompanyEAccountModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyEAccountPresenter implements CompanyEAccountContract.CompanyEAccountPresenter {

    private CompanyEAccountContract.CompanyEAccountView eAccountView;
    private CompanyEAccountModel eAccountModel;

    public CompanyEAccountPresenter(CompanyEAccountContract.CompanyEAccountView view) {
        eAccountView = view;
        eAccountModel = new CompanyEAccountModel();
    }

    @Override
    public void listCoinAcc(int pageNum, int pageSize, int companyId) {
        eAccountView.showProgress();
        eAccountModel.listCoinAcc(pageNum, pageSize, companyId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                eAccountView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Expected shape: {"code":..., "data":{"coinCount":{...},
                            // "pageInfo":{"list":[...]}}}. If any of these keys is absent, the
                            // getter throws JSONException, the catch below prints it, and showList
                            // is not called.
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            //pageInfo
                            JSONObject pageInfoObj=dataObj.getJSONObject("pageInfo");
                            String coinCount = dataObj.getString("coinCount");
                            String list = pageInfoObj.getString("list");
                            CompanyETopBean top = JsonUtils.parseJsonToBean(coinCount, CompanyETopBean.class);
                            // The anonymous TypeToken subclass keeps the element type
                            // CompanyEGroupBean at run time, which erasure would otherwise drop,
                            // so JsonUtils receives the full List<CompanyEGroupBean> type.
                            List<CompanyEGroupBean> grouplist = JsonUtils.parseJsonToList(list, new TypeToken<List<CompanyEGroupBean>>() {
                            }.getType());
                            // The summary from "coinCount" and the rows from "pageInfo.list"
                            // arrive in one call, so the view always gets both from the same
                            // reply.
                            eAccountView.showList(grouplist, top);
                        } else {
                            String msg = jsonObject.getString("msg");
                            eAccountView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    eAccountView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                eAccountView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    eAccountView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    eAccountView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void saveCoin(String json) {
        eAccountView.showProgress();
        eAccountModel.saveCoin(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                eAccountView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            eAccountView.showInfo("领取成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            eAccountView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    eAccountView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                eAccountView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    eAccountView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    eAccountView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
