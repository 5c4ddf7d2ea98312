/*
 * Presenter for a meeting order list. getMeetingOrderList sends a page number, page size and date
 * string to a CompanyManagerMeetModel. On success it hands the view a parsed list plus a single
 * MeetingOrder bean in one call. Progress is shown before the request and hidden first in both
 * callbacks.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyManagerMeetDto;
import com.evterix.epark.bean.MeetingOrder;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMeetContract;
import com.evterix.epark.mvp.models.CompanyManagerMeetModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerMeetPresenter implements CompanyManagerMeetContract.CompanyManagerMeetPresenter {
    private CompanyManagerMeetContract.CompanyManagerMeetView meetView;
    private CompanyManagerMeetModel meetModel;

    public CompanyManagerMeetPresenter(CompanyManagerMeetContract.CompanyManagerMeetView meetView) {
        this.meetView = meetView;
        meetModel = new CompanyManagerMeetModel();
    }

    @Override
    public void getMeetingOrderList(int pageNum, int pageSize, String date) {
        meetView.showProgress();
        meetModel.getMeetingOrderList(pageNum, pageSize, date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                meetView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Rows come from data.list.list, where the inner "list" holds the
                            // array, and the extra bean comes from data.meetingOrder, e.g.
                            // {"data":{"list":{"list":[...]},"meetingOrder":{...}}}.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String orderList = dataObject.getJSONObject("list").getString("list");
                            String meetingOrder = dataObject.getString("meetingOrder");
                            List<CompanyManagerMeetDto> list = JsonUtils.parseJsonToList(orderList, new TypeToken<List<CompanyManagerMeetDto>>() {
                            }.getType());
                            MeetingOrder order = JsonUtils.parseJsonToBean(meetingOrder, MeetingOrder.class);
                            // Only a code equal to Constans.CODE produces output. For any other
                            // code there is no else branch, so the view only sees progress hidden.
                            meetView.List(list,order);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the other presenters here, a parse failure also shows
                        // Constans.ERROR_MSG, so a malformed success reply still gives the user a
                        // message.
                        meetView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    meetView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                meetView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    meetView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    meetView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
