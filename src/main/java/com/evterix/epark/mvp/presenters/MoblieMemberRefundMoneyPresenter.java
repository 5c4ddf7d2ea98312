/*
 * Backs the refund screens. Most methods show the view's progress indicator, ask
 * MoblieRefundMoneyModel to make a request and handle the JSONObject reply inside an EPCallBack.
 * Each reply is checked the same way. A "code" equal to Constans.CODE leads to a method-specific
 * success call on the view, and any other code shows the server's "msg". When the request itself
 * fails, NetWorkManager.isConnection() picks between Constans.ERROR_MSG and Constans.NET_ERROR.
 * One view and one model are held for the presenter's lifetime, and every callback reports back to
 * that view.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.EPCarRefundMoneyDto;
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MoblieRefundMoneyContract;
import com.evterix.epark.mvp.models.MoblieRefundMoneyModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MoblieMemberRefundMoneyPresenter implements MoblieRefundMoneyContract.MoblieMemberRefundMoneyPresenter{

    /**
     * Receives every progress, result and error call; it is set once by the constructor and never
     * replaced.
     */
    private MoblieRefundMoneyContract.MoblieRefundMoneyView refundMoneyView;
    /**
     * Built by the constructor, so each presenter owns its own model instance.
     */
    private MoblieRefundMoneyModel refundMoneyModel;

    public MoblieMemberRefundMoneyPresenter(MoblieRefundMoneyContract.MoblieRefundMoneyView refundMoneyView) {
        this.refundMoneyView=refundMoneyView;
        this.refundMoneyModel=new MoblieRefundMoneyModel();
    }
    /**
     * Fetches member refund details for orderId and type. On a success code the "data" text is
     * parsed into MoblieMemberRefundMoneyDto and handed to showInfo.
     */
    @Override
    public void getMebRefundMoneyDetails(String orderId, String type){
        refundMoneyView.showProgress();
        refundMoneyModel.getMebRefundMoneyDetails(orderId, type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                refundMoneyView.hideProgress();
                // A reply without a "code" key stops here: progress is already hidden and the view
                // gets no message.
                if (result.has("code")){

                    try {
                        String code=result.getString("code");
                        // Constans.CODE is the receiver of equals. For example, a reply whose code
                        // differs goes to the else branch, and its "msg" is shown exactly as sent.
                        if (Constans.CODE.equals(code)){
                            String data=result.getString("data");
                            MoblieMemberRefundMoneyDto refundMoneyDto= JsonUtils.parseJsonToBean(data,MoblieMemberRefundMoneyDto.class);
                            refundMoneyView.showInfo(refundMoneyDto);
                        }else {
                            String msg=result.getString("msg");
                            refundMoneyView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        // A missing "data" or "msg" key lands here. The trace is printed and the
                        // view is told nothing further.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String msg) {
                refundMoneyView.hideProgress();
                // The text depends only on connectivity: NET_ERROR when isConnection() is false,
                // ERROR_MSG otherwise; the model's msg argument is not shown.
                if (NetWorkManager.isConnection()) {
                    refundMoneyView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    refundMoneyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    /**
     * Same flow as the member variant, but keyed by orderId and exitDate; the parsed
     * EPCarRefundMoneyDto goes to showCarSpaceInfo.
     */
    @Override
    public void getCarRefundMoneyDetails(String orderId, String exitDate) {
        // Runs the contract interface's default body first; the request below starts only after it
        // returns.
        MoblieRefundMoneyContract.MoblieMemberRefundMoneyPresenter.super.getCarRefundMoneyDetails(orderId, exitDate);

        refundMoneyView.showProgress();
        refundMoneyModel.getCarRefundMoneyDetails(orderId, exitDate, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                refundMoneyView.hideProgress();
                if (result.has("code")){

                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data=result.getString("data");
                            EPCarRefundMoneyDto refundMoneyDto=JsonUtils.parseJsonToBean(data,EPCarRefundMoneyDto.class);
                            refundMoneyView.showCarSpaceInfo(refundMoneyDto);
                        }else {
                            String msg=result.getString("msg");
                            refundMoneyView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String msg) {
                refundMoneyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    refundMoneyView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    refundMoneyView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * Submits the invoiceInfo text. On a success code the view gets a fixed text through
     * showRefundSuccess rather than anything taken from the reply.
     */
    @Override
    public void postRefundMoneyData(String invoiceInfo) {
        refundMoneyView.showProgress();
        refundMoneyModel.postRefundMoneyData(invoiceInfo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                refundMoneyView.hideProgress();
                if (result.has("code")){

                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            // Reading "data" still throws when the key is absent, so a success
                            // reply without it ends in the catch and no success is shown.
                            String data=result.getString("data");
                            //TODO 接受返回值，处理相关逻辑

                            refundMoneyView.showRefundSuccess("提交成功");
                        }else {
                            String msg=result.getString("msg");
                            refundMoneyView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    // Unlike the two fetch methods, a reply lacking "code" here is reported to the
                    // view as a fixed error text.
                    refundMoneyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                refundMoneyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    refundMoneyView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    refundMoneyView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * Cancels the refund record recordId. A success code shows a fixed text through showSuccess,
     * and "data" is not read.
     */
    @Override
    public void cancleRefundMoneyDetails(String recordId) {
        refundMoneyModel.cancleRefundMoneyDetails(recordId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                refundMoneyView.hideProgress();
                if (result.has("code")){

                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            refundMoneyView.showSuccess("取消退款成功");
                        }else {
                            String msg=result.getString("msg");
                            refundMoneyView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String msg) {
                refundMoneyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    refundMoneyView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    refundMoneyView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }
}
