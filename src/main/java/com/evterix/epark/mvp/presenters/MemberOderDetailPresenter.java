/*
 * Backs the member order detail screen with four requests to a MemberOderDetailModel: load an
 * order, delete it, cancel it and fetch refund details. Each callback first hides progress and
 * then reads the reply's "code". A code equal to Constans.CODE means success, and any other code
 * shows the reply's "msg". Only the detail load reports a reply that lacks "code"; the delete,
 * cancel and refund callbacks show nothing in that case. Transport failures ignore their text and
 * pick Constans.ERROR_MSG or Constans.NET_ERROR from NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.bean.MyMemberOrderDetialsDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyMemberOrderDetialsContract;
import com.evterix.epark.mvp.models.MemberOderDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberOderDetailPresenter implements MyMemberOrderDetialsContract.MemberOderDetailPresenter{
    /**
     * The view that every callback reports to; it is assigned once in the constructor and never
     * replaced.
     */
    private MyMemberOrderDetialsContract.MemberOderDetailView myOderDetailView;
    /**
     * Created by the constructor and used for all four requests, so the presenter holds exactly
     * one model.
     */
    private MemberOderDetailModel myOderDetailModel;

    public MemberOderDetailPresenter(MyMemberOrderDetialsContract.MemberOderDetailView myOderDetailView) {
        this.myOderDetailView = myOderDetailView;
        myOderDetailModel = new MemberOderDetailModel();
    }

    @Override
    public void getMebOrderDetails(String orderNo) {
        // Opened here so that the hideProgress call at the start of either callback closes it.
        myOderDetailView.showProgress();
        myOderDetailModel.getMebOrderDetails(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // The "data" value is read as a string and JsonUtils builds
                            // MyMemberOrderDetialsDto from it. A missing "data" key throws
                            // JSONException, which only prints a trace, so the view gets neither
                            // an order nor an error.
                            MyMemberOrderDetialsDto memberOrderDto = JsonUtils.parseJsonToBean(data,MyMemberOrderDetialsDto.class);
                            myOderDetailView.showOrder(memberOrderDto);
                        }else{
                            String msg = jsonObject.getString("msg");
                            myOderDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // A reply without "code" gets a literal text here rather than a Constans
                    // value, unlike the failure path below.
                    myOderDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                myOderDetailView.hideProgress();
                // The failure string is dropped; only the connection state decides which of the
                // two constant messages appears.
                if (NetWorkManager.isConnection()) {
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMebOrderDelete(String orderNo) {
        // Progress is opened before the delete request and closed by either callback.
        myOderDetailView.showProgress();
        myOderDetailModel.getMebOrderDelete(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                // If the reply has no "code", this callback hides progress and does nothing else.
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            // A successful delete has no payload, so a fixed text goes to
                            // showInfo.
                            myOderDetailView.showInfo("删除成功");
                        }else{
                            String msg = jsonObject.getString("msg");
                            myOderDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMemberOrderCancle(String orderNo) {
        myOderDetailView.showProgress();
        myOderDetailModel.getMemberOrderCancle(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Cancel also reports success through showInfo, so the two actions
                            // reach the view through the same method and differ only in the
                            // string.
                            myOderDetailView.showInfo("取消成功");
                        }else{
                            String msg = jsonObject.getString("msg");
                            myOderDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
               myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMebRefundMoneyDetails(final String orderID,final String orderType) {
        // No showProgress call precedes this request, though both callbacks call hideProgress.
        myOderDetailModel.getMebRefundMoneyDetails(orderID, orderType,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myOderDetailView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // The refund details are parsed from the "data" string into a single
                            // MoblieMemberRefundMoneyDto.
                            MoblieMemberRefundMoneyDto detailDto = JsonUtils.parseJsonToBean(data,MoblieMemberRefundMoneyDto.class);
                            myOderDetailView.showSuccessInfo(detailDto,orderType);
                        }else{
                            String msg = jsonObject.getString("msg");
                            myOderDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                // Same failure handling as the other three requests: progress is closed, then the
                // connection state picks the message.
                myOderDetailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myOderDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myOderDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
