/*
 * Loads one page of a member history list. getHistoryEmp shows progress, passes page and size to a
 * model the presenter creates itself, and turns the reply into a list for the view. On a code
 * equal to Constans.CODE, the list is read from data.list. Other codes show the server "msg", and
 * a missing code shows a fixed literal. Transport failures show Constans.ERROR_MSG or
 * Constans.NET_ERROR, depending on NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyManagerMemberHistoryDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberHistoryContract;
import com.evterix.epark.mvp.models.CompanyManagerMemberHistoryModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerMemberHistoryPresenter implements CompanyManagerMemberHistoryContract.CompanyManagerMemberHistoryPresenter {
    private CompanyManagerMemberHistoryContract.CompanyManagerMemberHistoryView historyView;
    private CompanyManagerMemberHistoryModel historyModel;

    public CompanyManagerMemberHistoryPresenter(CompanyManagerMemberHistoryContract.CompanyManagerMemberHistoryView historyView) {
        this.historyView = historyView;
        historyModel = new CompanyManagerMemberHistoryModel();
    }

    /**
     * page and size go to the model unchanged; no range check is made here.
     */
    @Override
    public void getHistoryEmp(int page, int size) {
        historyView.showProgress();
        historyModel.getHistoryEmp(page, size, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                historyView.hideProgress();

                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject data = content.getJSONObject("data");
                            // The list is taken as a string from data.list and handed to
                            // JsonUtils, so a missing "data" or "list" key throws and lands in the
                            // catch, which shows Constans.ERROR_MSG.
                            String list = data.getString("list");
                            // The anonymous TypeToken subclass keeps the full
                            // List<CompanyManagerMemberHistoryDto> type, which erasure would
                            // otherwise drop before Gson sees it.
                            List<CompanyManagerMemberHistoryDto> dtos = JsonUtils.parseJsonToList(list, new TypeToken<List<CompanyManagerMemberHistoryDto>>(){}.getType());
                            historyView.showList(dtos);
                        } else {
                            String msg = content.getString("msg");
                            historyView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        historyView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else {
                    historyView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                historyView.hideProgress();
                if (NetWorkManager.isConnection()){
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }
}
