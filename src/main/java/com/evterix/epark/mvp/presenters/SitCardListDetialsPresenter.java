/*
 * Runs three lookups through SitCardListDetialsModel and hands each parsed result to the detail
 * view: an order's details as MyMemberOrderDetialsDto, a list of MemberDetialsInterestDto for a
 * type, and a MoblieMemberRefundMoneyDto for an order and refund type. Each reads code from the
 * JSONObject reply, and when it equals Constans.CODE takes the text of data and parses it with
 * JsonUtils, into one bean or, through a TypeToken, into a typed list. Any other code shows the
 * server's msg, a reply without code shows a fixed error text, and a failed request shows
 * Constans.ERROR_MSG or Constans.NET_ERROR depending on NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberDetialsInterestDto;
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.bean.MyMemberOrderDetialsDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitCardListDetialsContract;
import com.evterix.epark.mvp.models.SitCardListDetialsModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SitCardListDetialsPresenter implements SitCardListDetialsContract.SitCardListDetialsPresenter {
    /**
     * One view serves all three lookups, so their results arrive through different methods:
     * showInfo, showInterestList and showSuccessInfo.
     */
    private SitCardListDetialsContract.SitCardListDetialsView mdetailView;
    private SitCardListDetialsModel detialsModel;

    public SitCardListDetialsPresenter(SitCardListDetialsContract.SitCardListDetialsView mdetailView) {
        this.mdetailView = mdetailView;
        this.detialsModel = new SitCardListDetialsModel();
    }

    /**
     * Takes an order number and passes the parsed details to showInfo; progress is shown first and
     * hidden at the start of both callbacks.
     */
    @Override
    public void getMebOrderDetails(String orderNo) {
        mdetailView.showProgress();
        detialsModel.getMebOrderDetails(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                mdetailView.hideProgress();
                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // getString returns a nested object as its JSON text, which
                            // parseJsonToBean then maps onto the DTO fields.
                            String data = message.getString("data");
                            MyMemberOrderDetialsDto bean = JsonUtils.parseJsonToBean(data, MyMemberOrderDetialsDto.class);
                            mdetailView.showInfo(bean);
                        } else {
                            mdetailView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // Only logged: with the progress already hidden, a reply missing data or
                        // msg leaves the screen without any message.
                        e.printStackTrace();
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                mdetailView.hideProgress();
                if (NetWorkManager.isConnection())
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                else
                    mdetailView.showErrorMsg(Constans.NET_ERROR);

            }
        });
    }

    /**
     * The type argument is sent to the model as is; data in the reply is a JSON array, parsed into
     * a list rather than a single bean.
     */
    @Override
    public void memberInterest(String type) {
        mdetailView.showProgress();
        detialsModel.memberInterest(type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                mdetailView.hideProgress();
                if (message.has("code")) {

                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = message.getString("data");
                            // This local Type shadows the method's String type parameter inside
                            // the try block; it holds the generic list type for JsonUtils.
                            Type type = new TypeToken<List<MemberDetialsInterestDto>>() {
                            }.getType();
                            List<MemberDetialsInterestDto> bean = JsonUtils.parseJsonToList(data, type);
                            mdetailView.showInterestList(bean);
                        } else {
                            String msg = null;
                            msg = message.getString("msg");
                            mdetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                mdetailView.hideProgress();
                if (NetWorkManager.isConnection())
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                else
                    mdetailView.showErrorMsg(Constans.NET_ERROR);

            }
        });
    }

    /**
     * 退款金额详情
     *
     * @param orderNumber
     * @param type        退款类型
     */
    @Override
    public void getMebRefundMoneyDetails(String orderNumber, final String type) {
        // type is final because the anonymous callback reads it later and passes it back with the
        // result, so showSuccessInfo knows which refund type the DTO belongs to.
        detialsModel.getMebRefundMoneyDetails(orderNumber, type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject message) {
                mdetailView.hideProgress();
                // As in the other two requests in this class, a response without "code" is shown
                // as a network error.
                if (message.has("code")) {
                    try {
                        String code = message.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = message.getString("data");
                            MoblieMemberRefundMoneyDto bean = JsonUtils.parseJsonToBean(data, MoblieMemberRefundMoneyDto.class);
                            // e.g. getMebRefundMoneyDetails(no, "1") ends in showSuccessInfo(bean,
                            // "1"), with the same type string that was requested.
                            mdetailView.showSuccessInfo(bean, type);
                        } else {
                            mdetailView.showErrorMsg(message.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the other two lookups, a JSONException here also shows
                        // Constans.ERROR_MSG, so an unreadable reply still gives the user
                        // feedback.
                        mdetailView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                mdetailView.hideProgress();
                if (NetWorkManager.isConnection())
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                else
                    mdetailView.showErrorMsg(Constans.NET_ERROR);
            }
        });
    }
}
