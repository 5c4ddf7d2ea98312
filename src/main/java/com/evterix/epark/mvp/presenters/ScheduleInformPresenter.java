/*
 * Lists notification messages by type and page and marks a message as read, both through
 * ScheduleInformModel. getTypeMsgList wraps its call in showProgress and hideProgress and maps
 * data.list to InformSysDto items for showList. getInformRead runs without a progress indicator
 * and only signals success. Replies are routed by comparing the "code" field with Constans.CODE.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InformSysDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ScheduleInformContract;
import com.evterix.epark.mvp.models.ScheduleInformModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleInformPresenter implements ScheduleInformContract.ScheduleInformPresenter {
    /**
     * The view and model fields are package-private, unlike the other presenters, so classes in
     * this package can reach them directly.
     */
    ScheduleInformContract.ScheduleInformView scheduleInformView;

    ScheduleInformModel scheduleInformModel;

    public ScheduleInformPresenter(ScheduleInformContract.ScheduleInformView scheduleInformView) {
        this.scheduleInformView = scheduleInformView;
        scheduleInformModel = new ScheduleInformModel();
    }

    @Override
    public void getTypeMsgList(int page, int row, int type) {
        scheduleInformView.showProgress();
        scheduleInformModel.getTypeMsgList(page, row, type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                scheduleInformView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // This local Type named type shadows the int parameter inside the
                            // callback; the parameter has already been passed to the model.
                            Type type = new TypeToken<List<InformSysDto>>() {
                            }.getType();
                            List<InformSysDto> list = JsonUtils.parseJsonToList(data.getString("list"), type);
                            scheduleInformView.showList(list);
                        } else {
                            String msg = jsonObject.getString("msg");
                            scheduleInformView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply without "code" gets a fixed literal message instead of being
                    // dropped.
                    scheduleInformView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                scheduleInformView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    scheduleInformView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    scheduleInformView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    @Override
    public void getInformRead(final int id, String request) {
        scheduleInformModel.getInformRead(id, request, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // Only success reaches the view, as showInfo with an empty string; a
                        // non-success code or a missing "code" produces no message.
                        if (Constans.CODE.equals(code)) {
                            scheduleInformView.showInfo("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                // Transport failures still show an error, chosen by connectivity, even though
                // success shows no progress or text.
                if (NetWorkManager.isConnection()) {
                    scheduleInformView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    scheduleInformView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
