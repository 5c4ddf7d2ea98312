/*
 * Handles one order's detail screen: loading it, deleting it, cancelling it in three ways, and
 * submitting an evaluation. Each method sends one request through a MyOderDetailModel created in
 * the constructor and answers in an EPCallBack. Delete, getOrderCancle, retreat and the
 * direct-cancel branch of preRetreat post a MeetingOrderChangedEvent for the order id just before
 * the view message. preRetreat reads a status from the response and, combined with the caller's
 * cancelType, chooses a confirmation, a meeting-started notice, an error or an immediate cancel.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.framwork.event.MeetingOrderChangedEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyOderDetailContract;
import com.evterix.epark.mvp.models.MyOderDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOderDetailPresenter implements MyOderDetailContract.MyOderDetailPresenter {
    private MyOderDetailContract.MyOderDetailView myOderDetailView;
    private MyOderDetailModel myOderDetailModel;
    public MyOderDetailPresenter(MyOderDetailContract.MyOderDetailView myOderDetailView) {
        this.myOderDetailView = myOderDetailView;
        myOderDetailModel = new MyOderDetailModel();
    }

    @Override
    public void getOrderDetails(final int orderId) {
        myOderDetailView.showProgress();
        myOderDetailModel.getOrderDetails(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The whole "data" value is parsed into one MyOderDetailDto; a
                            // JSONException is only printed and the view receives nothing.
                            MyOderDetailDto myOder = JsonUtils.parseJsonToBean(jsonObject.getString("data"), MyOderDetailDto.class);
                            myOderDetailView.showOder(myOder);
                        } else {
                            myOderDetailView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // getOrderDetails reports a response without "code" with a fixed literal;
                    // delete, cancel and retreat just stop after hiding progress.
                    myOderDetailView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String msg) {
                myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getOrderDelete(final int orderId) {
        myOderDetailView.showProgress();
        myOderDetailModel.getOrderDelete(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The DELETED event is posted only after a success code, so a failed
                            // delete never announces a change for orderId.
                            MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.DELETED);
                            myOderDetailView.showInfo("删除成功");
                        } else {
                            myOderDetailView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getOrderCancle(final int orderId) {
        myOderDetailView.showProgress();
        myOderDetailModel.getOrderCancle(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // getOrderCancle and retreat both post CANCELLED; they differ only in
                            // calling showInfo versus showReTreatMsg.
                            MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.CANCELLED);
                            myOderDetailView.showInfo("取消成功");
                        } else {
                            myOderDetailView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void retreat(final int orderId) {
        // retreat sends only the order id; preRetreat below adds cancelType and preCancelStatus
        // and may end in the same showReTreatMsg path.
        myOderDetailView.showProgress();
        myOderDetailModel.retreat(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.CANCELLED);
                            myOderDetailView.showReTreatMsg("取消成功");
                        } else {
                            myOderDetailView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void preRetreat(final int orderId, final String cancelType, final String preCancelStatus) {
        myOderDetailView.showProgress();
        myOderDetailModel.preRetreat(orderId, cancelType, preCancelStatus, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                // optString returns an empty string instead of throwing for a missing "code" or
                // "msg". This method therefore needs no try block and reports either the server
                // message or the fixed fallback text.
                if (!Constans.CODE.equals(jsonObject.optString("code"))) {
                    myOderDetailView.showErrorMsg(jsonObject.optString("msg", "取消预订失败，请稍后重试"));
                    return;
                }
                // A missing or non-object "data" leaves status, title and context empty, which
                // rules out every status-specific branch below. Cancel type "0" then ends in the
                // error branch, and any other cancelType ends in the direct cancel.
                JSONObject data = jsonObject.optJSONObject("data");
                String preCancelFlag = data == null ? "" : data.optString("status");
                String title = data == null ? "" : data.optString("title");
                String context = data == null ? "" : data.optString("context");

                // 根据预取消返回的状态决定弹窗确认、提示会议已开始或直接取消
                if ("0".equals(cancelType) && "1".equals(preCancelFlag)) {
                    // The confirmation receives the order id, the server's title and context, and
                    // fixed strings that differ by status: status "1" passes "1","1" and status
                    // "2" passes "1","2".
                    myOderDetailView.showCancelConfirm(orderId, title, context, "1", "1", "确认取消");

                } else if ("0".equals(cancelType) && "2".equals(preCancelFlag)) {
                    myOderDetailView.showCancelConfirm(orderId, title, context, "1", "2", "确认取消");

                } else if ("0".equals(cancelType) && "3".equals(preCancelFlag) || "-2".equals(preCancelFlag)) {
                    // 会议已开始：无法取消
                    myOderDetailView.showMeetingStarted();

                } else if ("1".equals(cancelType) && "-1".equals(preCancelFlag)) {
                    // With cancelType "1", only status "-1" asks for confirmation. For example, a
                    // "1" status with cancelType "1" falls through to the final branch and cancels
                    // at once.
                    myOderDetailView.showCancelConfirm(orderId, title, context, "2", "", "仍要取消");

                } else if ("0".equals(cancelType)) {
                    // Any cancelType "0" status not matched above, such as "0" or an empty one, is
                    // reported as a failure using the server msg or the fallback.
                    myOderDetailView.showErrorMsg(jsonObject.optString("msg", "取消预订失败，请稍后重试"));

                } else {
                    // 直接取消成功
                    MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.CANCELLED);
                    myOderDetailView.showReTreatMsg("取消成功");
                }
            }

            @Override
            public void onFaild(String msg) {
                myOderDetailView.hideProgress();
                // Same connectivity rule as the other methods, written as one conditional
                // expression.
                myOderDetailView.showErrorMsg(NetWorkManager.isConnection()
                        ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }

    @Override
    public void evaluate(String meetingType) {
        myOderDetailModel.evaluate(meetingType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            myOderDetailView.showEvaluate("评价成功");
                        } else {
                            // A missing "msg" throws here and is only printed, so the view gets no
                            // message.
                            String msg = jsonObject.getString("msg");
                            myOderDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {

            }
        });
    }
}
