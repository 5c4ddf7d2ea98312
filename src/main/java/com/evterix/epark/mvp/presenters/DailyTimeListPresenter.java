/*
 * Loads one page of daily attendance punch records for a day and hands them to the view. The
 * progress indicator runs from the request until either callback. A success reply is unpacked from
 * its "data" object into a summary bean and a list. A reply without "code", or with another code,
 * becomes an error message instead.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.DailyDto;
import com.evterix.epark.bean.DailyListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.DailyTimeListContract;
import com.evterix.epark.mvp.models.DailyTimeListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 日常考勤列表页 presenter层 </p>
 *
 */
public class DailyTimeListPresenter implements DailyTimeListContract.DailyTimeListPresenter{
    private DailyTimeListContract.DailyTimeListView dailyTimeListView;
    private DailyTimeListModel dailyTimeListModel;

    public DailyTimeListPresenter(DailyTimeListContract.DailyTimeListView dailyTimeListView) {
        this.dailyTimeListView = dailyTimeListView;
        this.dailyTimeListModel = new DailyTimeListModel();
    }

    @Override
    public void getDoorPunchList(String day, int page, int pageSize) {
        dailyTimeListView.showProgress();
        // The model answers through this callback, and both branches hide the progress shown just
        // above, so showProgress has to stay ahead of this call.
        dailyTimeListModel.getDoorPunchList(day, page, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dailyTimeListView.hideProgress();
                // A reply lacking the "code" key is not parsed at all; it is reported as a network
                // error.
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // "data" holds two JSON strings: "doorPunchCount" becomes one summary
                            // bean and "doorPunchList" a list, and the view receives both in a
                            // single showResult call.
                            DailyDto dailyDto = JsonUtils.parseJsonToBean(data.getString("doorPunchCount"), DailyDto.class);
                            List<DailyListDto> dailyList = JsonUtils.parseJsonToList(data.getString("doorPunchList"), new TypeToken<List<DailyListDto>>(){}.getType());
                            dailyTimeListView.showResult(dailyDto, dailyList);
                        } else{
                            String msg = jsonObject.getString("msg");
                            dailyTimeListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data", "doorPunchCount", "doorPunchList" or "msg" key ends
                        // the callback here after printing the trace; the progress is already
                        // hidden and no message is shown.
                        e.printStackTrace();
                    }
                } else {
                    dailyTimeListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // A request failure closes the progress and shows the general or the network error.
                dailyTimeListView.hideProgress();
                dailyTimeListView.showErrorMsg(NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }
}
