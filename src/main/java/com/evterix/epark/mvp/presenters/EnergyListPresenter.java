/*
 * Drives the energy screens. It lists meters, loads one meter's monthly usage and billing records,
 * and fetches the CZ list. It also uploads multipart image parts to get their URLs, submits CZ
 * apply data and cancels a pay apply by id. Every method shows the view's progress, hands its
 * argument and a callback to the model, and hides the progress first thing in either callback. A
 * reply whose "code" equals Constans.CODE is unpacked for one or two view methods, another code
 * shows the reply's "msg", and on failure the message depends on whether a connection exists.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.EnergyCZListDto;
import com.evterix.epark.bean.EnergyListDto;
import com.evterix.epark.bean.EnergyRecoardListDto;
import com.evterix.epark.bean.EnergyTJListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.EnergyListContract;
import com.evterix.epark.mvp.models.EnergyListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 能耗列表页面 presenter层 </p>
 *
 */

public class EnergyListPresenter implements EnergyListContract.EnergyListPresenter {
    /**
     * Both references are final and set once in the constructor; each presenter creates its own
     * model instance there.
     */
    private final EnergyListContract.EnergyListView energyListView;
    private final EnergyListContract.EnergyListModel energyListModel;

    public EnergyListPresenter(EnergyListContract.EnergyListView energyListView) {
        this.energyListView = energyListView;
        this.energyListModel = new EnergyListModel();
    }

    @Override
    public void meterlist() {
        energyListView.showProgress();
        energyListModel.meterlist(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                energyListView.hideProgress();
                // Only a reply carrying "code" is handled; without it this callback ends after
                // hiding the progress, whereas the upload, apply and cancel methods below show a
                // network error in that case.
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" is a JSON array string parsed straight into meter beans; the
                            // anonymous TypeToken subclass keeps the generic element type for
                            // Gson.
                            List<EnergyListDto> dtos = JsonUtils.parseJsonToList(jsonObject.getString("data"), new TypeToken<List<EnergyListDto>>() {
                            }.getType());
                            energyListView.showList(dtos);
                        } else {
                            String msg = jsonObject.getString("msg");
                            energyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data" or "msg" key ends the callback after printing the
                        // trace, with no message sent to the view.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                energyListView.hideProgress();
                // The message reflects connectivity when the callback runs: the general error text
                // when connected, the network error text when not.
                if (NetWorkManager.isConnection()) {
                    energyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    energyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void meterdetail(String meterId) {
        energyListView.showProgress();
        energyListModel.meterdetail(meterId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                energyListView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Both arrays are read before any parsing, so if either key is missing
                            // getString throws before either list reaches the view.
                            String monthUseDataList = data.getString("monthUseDataList");
                            String roomBillDataList = data.getString("roomBillDataList");
                            List<EnergyTJListDto> energyTJListDtos = JsonUtils.parseJsonToList(monthUseDataList, new TypeToken<List<EnergyTJListDto>>() {
                            }.getType());
                            List<EnergyRecoardListDto> energyRecoardListDtos = JsonUtils.parseJsonToList(roomBillDataList, new TypeToken<List<EnergyRecoardListDto>>() {
                            }.getType());
                            // The monthly usage list is shown before the billing records list, and
                            // both come from the same reply.
                            energyListView.showTJList(energyTJListDtos);
                            energyListView.showRecoardList(energyRecoardListDtos);
                        } else {
                            String msg = jsonObject.getString("msg");
                            energyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                energyListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    energyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    energyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void meterczlist(String param) {
        energyListView.showProgress();
        energyListModel.meterczlist(param, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                energyListView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            List<EnergyCZListDto> dtos = JsonUtils.parseJsonToList(jsonObject.getString("data"), new TypeToken<List<EnergyCZListDto>>() {
                            }.getType());
                            energyListView.showCZList(dtos);
                        } else {
                            String msg = jsonObject.getString("msg");
                            energyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                energyListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    energyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    energyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> parts) {
        energyListView.showProgress();
        energyListModel.batFileUploadJson(parts, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                energyListView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            List<String> dtos = JsonUtils.parseJsonToList(jsonObject.getString("data"), new TypeToken<List<String>>() {
                            }.getType());
                            energyListView.showImgUrl(dtos);
                        } else {
                            String msg = jsonObject.getString("msg");
                            energyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // From this method on, a reply without "code" is reported as a network error
                    // instead of ending silently.
                    energyListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                energyListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    energyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    energyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void requestCZApplyData(String params) {
        energyListView.showProgress();
        energyListModel.requestCZApplyData(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                energyListView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // A success only confirms the submission with a fixed message; the
                            // reply's "data" is never read.
                            energyListView.showInfo("提交成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            energyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    energyListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                energyListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    energyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    energyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void canclePayEnergyapply(String id) {
        energyListView.showProgress();
        energyListModel.canclePayEnergyapply(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                energyListView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success goes to showRelodInfo rather than showInfo, with a fixed
                            // cancel message; "data" is not read.
                            energyListView.showRelodInfo("取消成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            energyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    energyListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                energyListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    energyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    energyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
