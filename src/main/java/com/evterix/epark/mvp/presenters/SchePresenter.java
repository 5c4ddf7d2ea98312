/*
 * Backs a schedule screen with two reads through ScheModel. getMark fetches a list of mark strings
 * plus an unread count, and getScheduleList fetches HomeWaitDto items plus a total. Each method
 * shows progress, and each callback hides it first, then routes the reply by its "code" field. On
 * success the values are unpacked from the "data" object; otherwise the server's "msg" or a
 * connectivity-dependent constant is shown.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ScheContract;
import com.evterix.epark.mvp.models.ScheModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchePresenter implements ScheContract.SchePresenter {
    private ScheContract.ScheView scheView;
    private ScheModel scheModel;

    public SchePresenter(ScheContract.ScheView scheView) {
        this.scheView = scheView;
        scheModel = new ScheModel();
    }

    @Override
    public void getMark(String request) {
        // getMark expects "data" to hold "list" as JSON array text and "notReadCount"; both are
        // read with getString, so a numeric count arrives as text, e.g. 3 becomes "3".
        scheView.showProgress();
        scheModel.getMark(request
                , new EPCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        scheView.hideProgress();
                        if (jsonObject.has("code")) {
                            try {
                                String code = jsonObject.getString("code");
                                if (Constans.CODE.equals(code)) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String markList = object.getString("list");
                                    String noReadCount = object.getString("notReadCount");
                                    // When StringUtil.isNullOrEmpty accepts the list text,
                                    // showMarks is skipped, and the unread count read above is
                                    // dropped with it.
                                    if (!StringUtil.isNullOrEmpty(markList)) {
                                        // The anonymous TypeToken keeps the List<String> element
                                        // type available at runtime for JsonUtils.
                                        List<String> lists = JsonUtils.parseJsonToList(markList, new TypeToken<List<String>>() {
                                        }.getType());
                                        scheView.showMarks(lists, noReadCount);
                                    }
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    scheView.showErrorMsg(msg);
                                }
                            } catch (JSONException e) {
                                // A missing "data", "list" or "notReadCount" ends here with only a
                                // printed trace.
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFaild(String msg) {
                        scheView.hideProgress();
                        if (NetWorkManager.isConnection()) {
                            scheView.showErrorMsg(Constans.ERROR_MSG);
                        } else {
                            scheView.showErrorMsg(Constans.NET_ERROR);
                        }
                    }
                });
    }

    @Override
    public void getScheduleList(String request) {
        scheView.showProgress();
        scheModel.getScheduleList(request, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                scheView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // total comes from getInt, so a non-numeric value throws into the
                            // catch and nothing is shown; otherwise it goes to showMarksInfo
                            // together with the parsed list.
                            int total = data.getInt("total");
                            Type type = new TypeToken<List<HomeWaitDto>>(){}.getType();
                            // "list" is read as JSON text and mapped to HomeWaitDto elements
                            // through the captured generic type.
                            List<HomeWaitDto> list = JsonUtils.parseJsonToList(data.getString("list"),type);
                            scheView.showMarksInfo(list,total);

                        } else {
                            String msg = jsonObject.getString("msg");
                            scheView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Here a reply without "code" is reported with a fixed literal message,
                    // whereas getMark ignores that case.
                    scheView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                scheView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    scheView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    scheView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
