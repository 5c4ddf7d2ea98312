/*
 * Sends schedule requests through ScheduleModel and turns each JSONObject reply into calls on the
 * ScheduleView given to the constructor. Every callback first checks for a "code" field and
 * compares it with Constans.CODE; on a match it reads "data" or "msg", and in five of the six
 * callbacks any other code sends "msg" to showErrorMsg. A failed request never passes the model's
 * text on; it shows Constans.ERROR_MSG or Constans.NET_ERROR depending on
 * NetWorkManager.isConnection(). The status, remind, insert and delete requests are wrapped in
 * showProgress/hideProgress, while the mark, mark-info and query lookups show no progress.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ScheduleContract;
import com.evterix.epark.mvp.models.ScheduleModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchedulePresenter implements ScheduleContract.SchedulePresenter {
    /**
     * Receives all output, both the progress calls made directly in the request methods and the
     * results delivered later through the model callbacks.
     */
    private ScheduleContract.ScheduleView scheduleView;
    private ScheduleModel scheduleModel;

    /**
     * Creates its own ScheduleModel, so each presenter instance sends its requests through a
     * separate model object.
     */
    public SchedulePresenter(ScheduleContract.ScheduleView scheduleView) {
        this.scheduleView = scheduleView;
        this.scheduleModel = new ScheduleModel();
    }

    /**
     * Asks for the marks of the given month; on a matching code, data must be an object holding
     * both list and notReadCount, and the two are passed on together.
     */
    @Override
    public void getMark(String month) {
        scheduleModel.getMark(month, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                if (message.has("code")) {

                    try {
                        // getString throws JSONException when the key is missing, which lands in
                        // the catch below and leaves the view without any call.
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = message.getJSONObject("data");

                            // getString returns a nested JSON array as its text, so list holds
                            // JSON and notReadCount a string; e.g. data
                            // {"list":["a","b"],"notReadCount":3} ends in showMarks(["a","b"],
                            // "3").
                            String list = object.getString("list");
                            String notReadCount = object.getString("notReadCount");
                            // When StringUtil.isNullOrEmpty reports the list text, showMarks is
                            // not called, so the unread count is not delivered either.
                            if (!StringUtil.isNullOrEmpty(list)) {
                                // The anonymous TypeToken subclass keeps the generic List<String>
                                // type at runtime, so JsonUtils.parseJsonToList can build a typed
                                // list.
                                Type type = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> bean = JsonUtils.parseJsonToList(list, type);
                                scheduleView.showMarks(bean, notReadCount);
                            }
                        } else {
                            scheduleView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged; the view receives neither data nor an
                        // error message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                // The failure text in message is ignored: with a connection the generic
                // Constans.ERROR_MSG is shown, without one Constans.NET_ERROR.
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * Loads the schedule entries for one time value; here data is itself a JSON array of
     * HomeScheduleBean objects, not an object wrapping a list as in getMark.
     */
    @Override
    public void getMarkInfo(String time) {

        scheduleModel.getMarkInfo(time, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                if (message.has("code")) {

                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = message.getString("data");
                            // When StringUtil.isNullOrEmpty reports the data text, showMarksInfo
                            // gets no call.
                            if (!StringUtil.isNullOrEmpty(data)) {
                                Type type = new TypeToken<List<HomeScheduleBean>>() {
                                }.getType();
                                List<HomeScheduleBean> bean = JsonUtils.parseJsonToList(data, type);
                                scheduleView.showMarksInfo(bean);
                            }
                        } else {
                            scheduleView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * Sends a status change for schedule id; on a matching code the server's msg, not a fixed
     * text, goes to showScheduleStatus.
     */
    @Override
    public void getScheduleStatus(int id, int status) {
        // Shown before the request, so every callback path below starts by hiding it; a reply
        // without code still hides the progress but shows nothing else.
        scheduleView.showProgress();
        scheduleModel.getScheduleStatus(id, status, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                // Hiding first means a JSONException thrown while parsing still leaves the
                // progress hidden.
                scheduleView.hideProgress();

                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String msg = message.getString("msg");
                            scheduleView.showScheduleStatus(msg);
                        } else {
                            scheduleView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                scheduleView.hideProgress();
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * Same request shape as getScheduleStatus but through the remind call of the model; a matching
     * code leads to showRemind instead of showScheduleStatus.
     */
    @Override
    public void getScheduleRemind(int id, int status) {
        scheduleView.showProgress();
        scheduleModel.getScheduleRemind(id, status, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                scheduleView.hideProgress();
                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {

                            String msg = message.getString("msg");
                            scheduleView.showRemind("");
                        } else {
                            scheduleView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                scheduleView.hideProgress();
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * Fetches one entry by id as a single object, so JsonUtils.parseJsonToBean is used instead of
     * a list parse.
     */
    @Override
    public void query(int id) {
        scheduleModel.query(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                if (message.has("code")) {

                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data is read as JSON text and mapped onto HomePopDto; there is no
                            // emptiness check here, unlike the two list lookups.
                            String msg = message.getString("data");
                            HomePopDto bean = JsonUtils.parseJsonToBean(msg, HomePopDto.class);
                            scheduleView.showPopDto(bean);
                        } else {
                            String msg = null;
                            msg = message.getString("msg");
                            scheduleView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * Submits a schedule given as a prepared string; a matching code carries no payload and only
     * triggers showUpDateSchedule.
     */
    @Override
    public void getInsertSchedule(String schedule) {
        scheduleView.showProgress();
        scheduleModel.getInsertSchedule(schedule, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                scheduleView.hideProgress();

                if (message.has("code")) {

                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            scheduleView.showUpDateSchedule();
                        } else {
                            scheduleView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                scheduleView.hideProgress();
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }

    /**
     * 删除日程
     *
     * @param scheduleid
     */
    @Override
    public void getScheduleDelete(int scheduleid) {
        scheduleView.showProgress();
        scheduleModel.getScheduleDelete(scheduleid, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                scheduleView.hideProgress();
                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The confirmation is a fixed text rather than the server's msg.
                            scheduleView.showInfo("删除成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                scheduleView.hideProgress();
                if (NetWorkManager.isConnection())
                    scheduleView.showErrorMsg(Constans.ERROR_MSG);
                else
                    scheduleView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }
}
