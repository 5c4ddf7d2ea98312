/*
 * Handles one schedule entry through ScheduleDetailModel. query loads it by id as a
 * ScheduleDetailDto, getScheduleDelete removes it by id, and updateStar sends a star change as a
 * request string and shows the value returned. All three use the same callback shape: showProgress
 * before the call and hideProgress first in both callbacks. After that the view gets the success
 * output, the server's "msg", a fixed literal message when "code" is absent, or a
 * connectivity-based constant on transport failure.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ScheduleDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ScheduleDetailContract;
import com.evterix.epark.mvp.models.ScheduleDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleDetailPresenter implements ScheduleDetailContract.ScheduleDetailPresenter {
    private ScheduleDetailContract.ScheduleDetailView detailView;
    private ScheduleDetailModel detailModel;

    public ScheduleDetailPresenter(ScheduleDetailContract.ScheduleDetailView detailView) {
        this.detailView = detailView;
        detailModel = new ScheduleDetailModel();
    }

    @Override
    public void query(int id) {
        detailView.showProgress();
        detailModel.query(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" text is mapped onto ScheduleDetailDto by JsonUtils; a missing
                            // key throws into the catch, and the view gets nothing beyond
                            // hideProgress.
                            ScheduleDetailDto dto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), ScheduleDetailDto.class);
                            detailView.showDetailDto(dto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // JSON errors are printed only and produce no view message.
                        e.printStackTrace();
                    }
                } else {
                    // A reply missing "code" is reported with a fixed literal message rather than
                    // ignored.
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                detailView.hideProgress();
                // The failure's msg is not used: ERROR_MSG is shown when NetWorkManager reports a
                // connection, NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getScheduleDelete(int id) {
        detailView.showProgress();
        detailModel.getScheduleDelete(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Deletion returns no payload, so the view receives a fixed literal
                            // confirmation.
                            detailView.showInfo("删除成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void updateStar(String request) {
        detailView.showProgress();
        detailModel.updateStar(request, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" is read as a string and passed unparsed to showStar, so a
                            // boolean or number in the reply arrives as text, e.g. true becomes
                            // "true".
                            String isStar = jsonObject.getString("data");
                            detailView.showStar(isStar);
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
