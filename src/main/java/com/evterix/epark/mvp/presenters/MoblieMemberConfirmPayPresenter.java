/*
 * Drives the member seat booking and payment screen: each public method shows progress, calls the
 * matching MoblieMemberConfirmPayModel request with an EPCallBack, and on reply hides progress
 * before passing a result or an error text to confirmView. Replies are JSON objects whose code
 * field is compared with Constans.CODE. A match hands the data field to a view method chosen per
 * request; any other code shows the server's msg field. Transport failures pick Constans.ERROR_MSG
 * or Constans.NET_ERROR by asking NetWorkManager whether a connection exists. The presenter keeps
 * no state beyond the view and model, so requests can be issued in any order and each result
 * arrives through its own callback.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MomblieMemberHistoryDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MoblieMemberConfirmPayContract;
import com.evterix.epark.mvp.models.MoblieMemberConfirmPayModel;
import com.evterix.epark.utils.JsonUtils;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback calls back into the view given here, and this class keeps no handle to pending
 * requests, so a reply arriving later still reaches the same view.
 */
public class MoblieMemberConfirmPayPresenter implements MoblieMemberConfirmPayContract.MoblieMemberConfirmPayPresenter {

    /**
     * Receives the progress toggles, results and error texts from every callback in this class.
     */
    private MoblieMemberConfirmPayContract.MoblieMemberConfirmPayView confirmView;
    /**
     * Created once in the constructor; every request goes through this single model instance.
     */
    private MoblieMemberConfirmPayModel confirmModel;

    public MoblieMemberConfirmPayPresenter(MoblieMemberConfirmPayContract.MoblieMemberConfirmPayView confirmView) {
        this.confirmView = confirmView;
        confirmModel = new MoblieMemberConfirmPayModel();
    }


    /**
     * Requests a seat booking for seatId; on success the raw data string and a fixed success label
     * go to showMemberSuccess, so the view decides how to read data.
     */
    @Override
    public void getMoveSeatCreate(String seatId) {
        // Shown before the call and hidden first thing in both callbacks, so every reply path
        // clears it, including the one that hits a JSONException.
        confirmView.showProgress();
        confirmModel.getMoveSeatCreate(seatId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                // A reply without a code field is not parsed at all and gets a fixed error text
                // instead of a server msg.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        // Any code other than Constans.CODE counts as a refusal, and the server's
                        // msg text is shown instead of data.
                        if (Constans.CODE.equals(code)) {
                            String data = object.getString("data");
                            confirmView.showMemberSuccess(data, "预订成功");
                        } else {
                            confirmView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    confirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                confirmView.hideProgress();
                // The message depends only on connectivity: when NetWorkManager reports a
                // connection the view shows Constans.ERROR_MSG, otherwise Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Follows the same flow as getMoveSeatCreate, but submits an application for seatId and labels
     * success with a different fixed text passed to showMemberSuccess.
     */
    @Override
    public void getMoveSeatApply(String seatId) {
        confirmView.showProgress();
        confirmModel.getMoveSeatApply(seatId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = object.getString("data");
                            confirmView.showMemberSuccess(data, "提交成功");
                        } else {
                            confirmView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    confirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                confirmView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Fetches the seat history and takes no arguments; on success JsonUtils maps the data text
     * onto one MomblieMemberHistoryDto, which is given to showHistoryDto.
     */
    @Override
    public void postMoveSeatHistoryApply() {
        confirmView.showProgress();
        confirmModel.postMoveSeatHistoryApply(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data is read as text with getString and then mapped onto the DTO
                            // class, so the nested object arrives as a string first.
                            MomblieMemberHistoryDto dto = JsonUtils.parseJsonToBean(object.getString
                                    ("data"), MomblieMemberHistoryDto.class);
                            confirmView.showHistoryDto(dto);
                        } else {
                            String msg = object.getString("msg");
                            confirmView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    confirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {

                confirmView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Asks the server for payment parameters for order id using payType; the success path branches
     * on the payType argument, not on anything in the reply, to decide how data is read.
     */
    @Override
    public void getPayParam(int id, String payType) {

        confirmView.showProgress();
        confirmModel.getPayParam(id, payType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                // Unlike the seat requests, a reply without a code field produces no message here;
                // only the progress indicator is cleared.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // If payType is "11", data is parsed into a WXDto for showWX; any
                            // other payType, for example "12", sends the data text to showAli
                            // unchanged.
                            if ("11".equals(payType)) {
                                WXDto dto = JsonUtils.parseJsonToBean(object.getString("data"), WXDto.class);
                                confirmView.showWX(dto);
                            } else {
                                String data = object.getString("data");
                                confirmView.showAli(data);
                            }
                        } else {
                            confirmView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                confirmView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Pays orderId from the account balance; success reads no data and only sends a fixed
     * confirmation text to showPayPersonInfo.
     */
    @Override
    public void payWithBalance(String orderId) {
        confirmView.showProgress();
        confirmModel.payWithBalance(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                // As in getPayParam, a reply missing code leaves the view with progress hidden and
                // no message.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            confirmView.showPayPersonInfo("支付成功");
                        } else {
                            confirmView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                confirmView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }


    /**
     * Uploads one multipart face image; on success the data field, read as a string, goes straight
     * to showImage.
     */
    @Override
    public void uploadFace(MultipartBody.Part part) {
        confirmView.showProgress();
        confirmModel.uploadFace(part, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = object.getString("data");
                            confirmView.showImage(data);
                        } else {
                            String msg = object.getString("msg");
                            confirmView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                confirmView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Uploads one multipart image, then reads data as a nested JSON object and forwards only its
     * filePath field to showSchoolImage.
     */
    @Override
    public void uploadSchoolImage(MultipartBody.Part part) {
        confirmView.showProgress();
        confirmModel.uploadSchoolImage(part, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                confirmView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // getJSONObject throws if data is not an object, and getString throws
                            // if filePath is absent; either case lands in the catch below with no
                            // view message.
                            JSONObject data = object.getJSONObject("data");
                            String filePath = data.getString("filePath");
                            confirmView.showSchoolImage(filePath);
                        } else {
                            String msg = object.getString("msg");
                            confirmView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                confirmView.hideProgress();
                // The connectivity check runs at failure time, so the message reflects the network
                // state when the reply fails, not when the upload started.
                if (NetWorkManager.isConnection()) {
                    confirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    confirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
