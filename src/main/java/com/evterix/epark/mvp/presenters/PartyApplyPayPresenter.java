/*
 * Drives the payment screen for an activity application: it fetches the user's account, pays from
 * the balance, or fetches payment parameters for another pay type. Each of the three methods
 * follows the same sequence: showProgress, one call on PartyApplyPayModel, then hideProgress first
 * in whichever callback fires. A reply succeeds when its code equals Constans.CODE, and any other
 * code shows the server's msg. On a transport failure, NetWorkManager.isConnection chooses
 * Constans.ERROR_MSG when a connection exists and Constans.NET_ERROR when it does not.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyApplyPayContract;
import com.evterix.epark.mvp.models.PartyApplyPayModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动申报 支付详情  Presenter
 */

public class PartyApplyPayPresenter implements PartyApplyPayContract.PartyApplyPayPresenter {

    /**
     * Both fields are set once in the constructor, and every request from this presenter reports
     * to this one view.
     */
    private PartyApplyPayContract.PartyApplyPayView applyPayView;
    private PartyApplyPayModel applyPayModel;

    public PartyApplyPayPresenter(PartyApplyPayContract.PartyApplyPayView v) {
        applyPayView = v;
        applyPayModel = new PartyApplyPayModel();
    }

    /**
     * The data field is taken as a raw JSON string and bound to UserAccountInfoDto by
     * JsonUtils.parseJsonToBean before it reaches the view.
     */
    @Override
    public void getUserAccountInfo() {
        applyPayView.showProgress();
        applyPayModel.getUserAccountInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                applyPayView.hideProgress();

                // This method has no else branch, so a reply without a code field ends with only
                // the progress hidden and no message shown.
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = result.getString("data");
                            UserAccountInfoDto infoDto = JsonUtils.parseJsonToBean(data, UserAccountInfoDto.class);
                            applyPayView.showUserAccountInfo(infoDto);
                        } else {
                            applyPayView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String failReason) {
                applyPayView.hideProgress();
                // Connectivity is checked at failure time, so the offline message
                // Constans.NET_ERROR appears only when no connection is present.
                if (NetWorkManager.isConnection()) {
                    applyPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    applyPayView.showErrorMsg(Constans.NET_ERROR);
                }

            }

        });
    }

    /**
     * On success nothing is read from data; the view is only told that the balance payment
     * succeeded.
     */
    @Override
    public void payWithBalance(String activityId) {
        applyPayView.showProgress();
        applyPayModel.payWithBalance(activityId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                applyPayView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //info就是空字符串   ''
                            applyPayView.showInfo("");
                        } else {
                            applyPayView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String failReason) {
                applyPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    applyPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    applyPayView.showErrorMsg(Constans.NET_ERROR);
                }

            }

        });
    }

    /**
     * payType decides both how the data field is read and which view method receives it.
     */
    @Override
    public void getPayParam(int orderId, String payType) {
        applyPayView.showProgress();
        applyPayModel.getPayParam(orderId, payType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                applyPayView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Example: with payType "11", data is parsed into WXDto and passed to
                            // showWX. With payType "2", the check fails and the raw data string
                            // goes to showAli. The check is written as "11".equals(payType), so a
                            // null payType takes the showAli path instead of throwing.
                            if ("11".equals(payType)) {
                                String data = result.getString("data");
                                WXDto infoDto = JsonUtils.parseJsonToBean(data, WXDto.class);
                                applyPayView.showWX(infoDto);
                            } else {
                                String data = result.getString("data");
                                applyPayView.showAli(data);
                            }
                        } else {
                            applyPayView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String failReason) {
                applyPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    applyPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    applyPayView.showErrorMsg(Constans.NET_ERROR);
                }

            }

        });
    }
}
