/*
 * Inserts, deletes and loads a schedule for the view through AddScheduleModel, with the same reply
 * handling in all three methods. Progress shows before each call and hides in both callbacks. A
 * code equal to Constans.CODE counts as success, any other code shows the server's msg, and a
 * reply without code shows a fixed network-error text. Failed calls show ERROR_MSG or NET_ERROR
 * depending on whether NetWorkManager reports a connection.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ScheduleDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AddScheduleContract;
import com.evterix.epark.mvp.models.AddScheduleModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSchedulePresenter implements AddScheduleContract.AddSchedulePresenter {

    /**
     * Not final, but assigned only in the constructor; all three methods share this one view and
     * model.
     */
    private AddScheduleContract.AddScheduleView addScheduleView;
    private AddScheduleModel addScheduleModel;

    public AddSchedulePresenter(AddScheduleContract.AddScheduleView addScheduleView) {
        this.addScheduleView = addScheduleView;
        addScheduleModel = new AddScheduleModel();
    }

    @Override
    public void getInsertSchedule(String bodys) {
        addScheduleView.showProgress();
        // bodys is passed through as given. A successful insert shows a short success text and
        // reads nothing from data.
        addScheduleModel.getInsertSchedule(bodys, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addScheduleView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            addScheduleView.showInfo("成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            addScheduleView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    addScheduleView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                addScheduleView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    addScheduleView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addScheduleView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getScheduleDelete(int id) {
        addScheduleView.showProgress();
        // The int id goes straight to the model. Success shows a deletion confirmation, and
        // nothing else in the presenter changes.
        addScheduleModel.getScheduleDelete(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addScheduleView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            addScheduleView.showInfo("删除成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            addScheduleView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    addScheduleView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                addScheduleView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    addScheduleView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addScheduleView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void query(int id) {
        // There is no in-flight flag here, unlike AIAssistantPresenter, so repeated calls each
        // start their own request and each callback hides progress.
        addScheduleView.showProgress();
        addScheduleModel.query(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addScheduleView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Only query reads data, parsing it as one object into
                            // ScheduleDetailDto for showDetailDto.
                            String detailDto = jsonObject.getString("data");
                            ScheduleDetailDto scheduleDetailDto = JsonUtils.parseJsonToBean(detailDto, ScheduleDetailDto.class);
                            addScheduleView.showDetailDto(scheduleDetailDto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            addScheduleView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    addScheduleView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                addScheduleView.hideProgress();
                // A connected network means the call itself failed, so ERROR_MSG is shown; without
                // a connection NET_ERROR is shown.
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    addScheduleView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addScheduleView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
