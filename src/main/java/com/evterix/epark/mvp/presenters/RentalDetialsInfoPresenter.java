/*
 * Presents a rental detail record and submits change requests for it, relaying results from
 * RentalDetialsInfoModel to the view given at construction. Both requests hand the model an
 * EPCallBack. Its onSuccess compares the reply's "code" field with Constans.CODE. Its onFaild
 * picks one of two error texts depending on connectivity. getChangeReport maps "data" onto a
 * RentalDetialsDto for showInfo, while changeReport only reports success or the server's "msg".
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.RentalDetialsDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RentalDetialsInfoContract;
import com.evterix.epark.mvp.models.RentalDetialsInfoModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RentalDetialsInfoPresenter implements RentalDetialsInfoContract.RentalDetialsPresenter {
    private RentalDetialsInfoContract.RentalDetialsView detialsView;

    private RentalDetialsInfoModel detialsModel;

    public RentalDetialsInfoPresenter(RentalDetialsInfoContract.RentalDetialsView detialsView) {
        this.detialsView = detialsView;
        detialsModel = new RentalDetialsInfoModel();
    }

    @Override
    public void getChangeReport(int id) {
        // No showProgress call happens here, yet both callbacks call hideProgress, so any progress
        // the caller showed before calling is cleared when the reply arrives.
        detialsModel.getChangeReport(id
                , new EPCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        detialsView.hideProgress();
                        // A reply without "code" produces no further view call; only hideProgress
                        // has run.
                        if (jsonObject.has("code")) {
                            try {
                                String code = jsonObject.getString("code");
                                // Any code other than Constans.CODE counts as a rejection, and the
                                // server's "msg" text is shown exactly as received.
                                if (Constans.CODE.equals(code)) {
                                    // "data" is taken as text and mapped onto RentalDetialsDto by
                                    // JsonUtils; a missing "data" key throws JSONException and
                                    // lands in the catch below.
                                    RentalDetialsDto dto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), RentalDetialsDto.class);
                                    detialsView.showInfo(dto);
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    detialsView.showErrorMsg(msg);
                                }
                            } catch (JSONException e) {
                                // JSON errors are only printed, so the view gets no message in
                                // this case.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFaild(String msg) {
                        detialsView.hideProgress();

                        // The failure's own msg is not used; the text depends only on
                        // NetWorkManager: ERROR_MSG when connected, NET_ERROR when offline.
                        if (NetWorkManager.isConnection()) {
                            detialsView.showErrorMsg(Constans.ERROR_MSG);
                        } else {
                            detialsView.showErrorMsg(Constans.NET_ERROR);
                        }
                    }
                });
    }

    @Override
    public void changeReport(String request) {
        // Progress shown here is hidden as the first step of whichever callback runs.
        detialsView.showProgress();
        detialsModel.changeReport(request
                , new EPCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        detialsView.hideProgress();
                        if (jsonObject.has("code")) {
                            try {
                                String code = jsonObject.getString("code");
                                if (Constans.CODE.equals(code)) {
                                    // Success carries no payload, so the view receives a fixed
                                    // literal message.
                                    detialsView.showSuccess("申请成功");
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    detialsView.showErrorMsg(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            // Unlike getChangeReport, a reply missing "code" is reported to the
                            // view with a fixed literal message rather than dropped.
                            detialsView.showErrorMsg("网络错误");
                        }
                    }

                    @Override
                    public void onFaild(String msg) {
                        detialsView.hideProgress();

                        if (NetWorkManager.isConnection()) {
                            detialsView.showErrorMsg(Constans.ERROR_MSG);
                        } else {
                            detialsView.showErrorMsg(Constans.NET_ERROR);
                        }
                    }
                });
    }
}
