/*
 * Fetches the attendance summary for a day and the details of one attendance record, and passes
 * each parsed result to the same view. Both requests follow one pattern. The model calls back, and
 * a reply whose "code" equals Constans.CODE has its "data" string parsed into a bean for the view.
 * Another code shows the reply's "msg", and a reply without "code" shows a fixed network-error
 * text. The failure callbacks hide the view's progress and pick their message by connectivity,
 * while the success callbacks leave the progress untouched.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.DailyInfoDto;
import com.evterix.epark.bean.DailyTimeDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.DailyTimeContract;
import com.evterix.epark.mvp.models.DailyTimeModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 日常考勤页面 presenter层 </p>
 *
 */
public class DailyTimePresenter implements DailyTimeContract.DailyTimePresenter {
    private DailyTimeContract.DailyTimeView dailyTimeView;
    private DailyTimeModel dailyTimeModel;

    public DailyTimePresenter(DailyTimeContract.DailyTimeView dailyTimeView) {
        this.dailyTimeView = dailyTimeView;
        this.dailyTimeModel = new DailyTimeModel();
    }

    @Override
    public void doorDate(String day) {
        dailyTimeModel.doorDate(day, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")){
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The whole "data" value is read as a string and parsed into the day's
                            // summary bean; getString throws if the key is absent, which lands in
                            // the catch below.
                            DailyTimeDto dailyTimeDto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), DailyTimeDto.class);
                            dailyTimeView.showDaily(dailyTimeDto);
                        } else{
                            String msg = jsonObject.getString("msg");
                            dailyTimeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data" or "msg" key only prints the trace; the view receives
                        // no message.
                        e.printStackTrace();
                    }
                }else{
                    dailyTimeView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                dailyTimeView.hideProgress();
                // NetWorkManager.isConnection() splits failures in two: a failure while connected
                // shows the general error text, and one without a connection shows the network
                // error text.
                if (NetWorkManager.isConnection()){
                    dailyTimeView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    dailyTimeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void doorInfo(String id) {
        // The id is passed to the model unchanged and selects the one record whose details are
        // fetched.
        dailyTimeModel.doorInfo(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")){
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            // Same unpacking as doorDate, but into the record's detail bean, which
                            // goes to showDailyInfo.
                            DailyInfoDto dto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), DailyInfoDto.class);
                            dailyTimeView.showDailyInfo(dto);
                        } else{
                            String msg = jsonObject.getString("msg");
                            dailyTimeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // As in doorDate, a missing key only prints the trace.
                        e.printStackTrace();
                    }
                }else{
                    dailyTimeView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                dailyTimeView.hideProgress();
                if (NetWorkManager.isConnection()){
                    dailyTimeView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    dailyTimeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
