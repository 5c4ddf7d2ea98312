/*
 * Loads one page of applicants for an activity and hands the view the headcount figures together
 * with the parsed applicant list. getApplyList shows progress and asks PartyApplyListModel for the
 * page. The callback hides progress before it decides what to show. A reply whose code equals
 * Constans.CODE is unpacked from data and from data.applys.list. Any other code shows the server's
 * msg, while a reply with no code field or a transport failure shows the fixed network-error text.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartyApplyListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyApplyListContract;
import com.evterix.epark.mvp.models.PartyApplyListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyApplyListPresenter implements PartyApplyListContract.PartyApplyListPresenter{
    private PartyApplyListContract.PartyApplyListView applyListView;
    private PartyApplyListModel applyListModel;

    public PartyApplyListPresenter(PartyApplyListContract.PartyApplyListView applyListView) {
        this.applyListView = applyListView;
        this.applyListModel = new PartyApplyListModel();
    }


    /**
     * pageIndex and currentPageSize go to the model unchanged, so the caller owns the page
     * counting.
     */
    @Override
    public void getApplyList(String activityId, int pageIndex, int currentPageSize) {
        applyListView.showProgress();
        applyListModel.getApplyList(activityId, pageIndex, currentPageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                applyListView.hideProgress();
                // If a field is missing or unparsable, JSONException is thrown inside this block
                // and only its stack trace is printed, so the view then gets neither a list nor a
                // message.
                if (result.has("code")){
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){

                            JSONObject object = result.getJSONObject("data");

                            // These four figures are read with getString and passed on as strings,
                            // so the view does any numeric handling itself.
                            String numberPeople = object.getString("numberPeople");
                            String applyNum = object.getString("applyNum");
                            String surplusNum = object.getString("surplusNum");

                            String totalAmount = object.getString("totalAmount");

                            JSONObject applys = object.getJSONObject("applys");

                            String dataList = applys.getString("list");

                            // The anonymous TypeToken subclass keeps the element type
                            // List<PartyApplyListDto> through erasure, which lets JsonUtils build
                            // typed elements from the list string.
                            List<PartyApplyListDto> dataBean = JsonUtils.parseJsonToList(dataList, new TypeToken<List<PartyApplyListDto>>() {}.getType());

                            applyListView.showList(numberPeople, applyNum, surplusNum, totalAmount, dataBean);
                        }else{
                            applyListView.showErrorMsg(result.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    applyListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String failReason) {
                applyListView.hideProgress();
                applyListView.showErrorMsg("网络错误");
            }
        });
    }
}
