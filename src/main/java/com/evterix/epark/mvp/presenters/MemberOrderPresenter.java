/*
 * Supplies the member order list and list-level delete and cancel actions, handing each request to
 * a MemberOrderModel created in the constructor. Each reply is a JSON envelope. A "code" equal to
 * Constans.CODE is success, any other code shows the server's "msg", and a reply without "code" is
 * dropped silently. None of the three methods calls showProgress, yet every callback begins with
 * hideProgress. Failures ignore their text and report Constans.ERROR_MSG when NetWorkManager sees
 * a connection, or Constans.NET_ERROR when it does not.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberOrderListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MemberOrderContract;
import com.evterix.epark.mvp.models.MemberOrderModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberOrderPresenter implements MemberOrderContract.MemberOrderPresenter{
    /**
     * Target of every result and error from the three requests; it is set once by the constructor.
     */
    private MemberOrderContract.MemberOrderView memberOrderView;
    private MemberOrderModel orderModel;

    public MemberOrderPresenter(MemberOrderContract.MemberOrderView memberOrderView) {
        this.memberOrderView = memberOrderView;
        orderModel = new MemberOrderModel();
    }

    @Override
    public void listMemberOrderInfo(int pageIndex, int pageView, List<String> params) {
        orderModel.listMemberOrderInfo(pageIndex, pageView, params,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                memberOrderView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            // The list sits one level down, at data.list. If "data" is not an
                            // object or "list" is absent, org.json throws JSONException, which the
                            // catch below handles with only a stack trace.
                            String data = jsonObject.getJSONObject("data").getString("list");
                            // The anonymous TypeToken subclass keeps the full type
                            // List<MemberOrderListDto> at runtime, so the parser gets the element
                            // type rather than a raw List.
                            List<MemberOrderListDto> listDtos = JsonUtils.parseJsonToList(data,new TypeToken<List<MemberOrderListDto>>(){}.getType());
                            memberOrderView.showListDto(listDtos);
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberOrderView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // After a parse failure the view has already had its progress hidden but
                        // receives no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                memberOrderView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    memberOrderView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberOrderView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMemberOrderDelete(String orderNo) {
        // A successful delete reports a fixed text through showInfo, and the list is not reloaded
        // here.
        orderModel.getMemberOrderDelete(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                memberOrderView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            memberOrderView.showInfo("删除成功");
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberOrderView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                memberOrderView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    memberOrderView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberOrderView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMemberOrderCancle(String orderNo) {
        // Cancel mirrors delete, using showInfo with a different fixed text on success.
        orderModel.getMemberOrderCancle(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                memberOrderView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            memberOrderView.showInfo("取消成功");
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberOrderView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                memberOrderView.hideProgress();
                // The failure text is unused; the connection check alone selects the message.
                if (NetWorkManager.isConnection()) {
                    memberOrderView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberOrderView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
