/*
 * Drives the feedback and work-order screen. Each method shows progress and calls the matching
 * MyFeedBackModel request; its EPCallBack hides progress before comparing the reply's "code" with
 * Constans.CODE. Success goes to a method-specific view call. That call carries a parsed
 * List<FeedBackListDto>, a fixed confirmation through showInfo, the boolean from "data" with
 * values the caller passed in, or the "data" string as returned. A non-matching code shows the
 * server's "msg", and a body without "code" shows a fixed error text. A failed request shows
 * Constans.ERROR_MSG or Constans.NET_ERROR depending on NetWorkManager.isConnection(). JSON parse
 * errors are only printed.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyFeedBackContract;
import com.evterix.epark.mvp.models.MyFeedBackModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFeedBackPresenter implements MyFeedBackContract.MyFeedBackPresenter {
    /**
     * The one view that every callback in this presenter reports to; it is set by the constructor.
     */
    private MyFeedBackContract.MyFeedBackView myFeedBackView;
    private MyFeedBackModel myFeedBackModel;

    public MyFeedBackPresenter(MyFeedBackContract.MyFeedBackView myFeedBackView) {
        this.myFeedBackView = myFeedBackView;
        myFeedBackModel = new MyFeedBackModel();
    }

    /**
     * Requests page pageNum with pageSize items filtered by submitType, forwarding all three
     * unchanged. The "list" inside the "data" object becomes the List<FeedBackListDto> handed to
     * showList.
     */
    @Override
    public void getFeedBackList(int pageNum, int pageSize, String submitType) {
        myFeedBackView.showProgress();
        myFeedBackModel.getFeedBackList(pageNum, pageSize, submitType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                myFeedBackView.hideProgress();
                // A body lacking "code" gets a fixed error text, while the connectivity check is
                // used only in onFaild.
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            // If "data" is not an object or has no "list", getJSONObject or
                            // getString throws, and the catch below only prints the trace.
                            JSONObject jsonObject=result.getJSONObject("data");
                            String feedBackListInfo=jsonObject.getString("list");
                            List<FeedBackListDto> feedBackListDtos= JsonUtils.parseJsonToList(feedBackListInfo,new TypeToken<List<FeedBackListDto>>(){}.getType());
                            myFeedBackView.showList(feedBackListDtos);
                        }else {
                            String msg=result.getString("msg");
                            myFeedBackView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    myFeedBackView.showErrorMsg("网络错误");
                }
            }

            // The failure text depends only on connectivity; the msg passed in by the model is
            // never displayed.
            @Override
            public void onFaild(String msg) {
                myFeedBackView.hideProgress();
                myFeedBackView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myFeedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myFeedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Sends the reply text to the model. Success shows a fixed confirmation through showInfo, and
     * the reply's "data" is not read.
     */
    @Override
    public void createWorkOrderReply(String reply) {
        myFeedBackView.showProgress();
        myFeedBackModel.createWorkOrderReply(reply, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                myFeedBackView.hideProgress();
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            myFeedBackView.showInfo("催单成功");
                        }else {
                            String msg=result.getString("msg");
                            myFeedBackView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    myFeedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                myFeedBackView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myFeedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myFeedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Closes a work order, with reasonId as the only value sent. A success code is confirmed with
     * a fixed text through showInfo, the same view call createWorkOrderReply uses.
     */
    @Override
    public void closeWorkOrder(String reasonId) {
        myFeedBackView.showProgress();
        myFeedBackModel.closeWorkOrder(reasonId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                myFeedBackView.hideProgress();
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            myFeedBackView.showInfo("关闭成功");
                        }else {
                            String msg=result.getString("msg");
                            myFeedBackView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    myFeedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                myFeedBackView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myFeedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myFeedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    /**
     * Neither workOrderId nor isShowFirstGetMoneyPop is sent to the model. Both are captured by
     * the callback and handed back unchanged to showIsBindWeChat together with the bind result.
     */
    @Override
    public void getIsBindWeChat(String workOrderId, final Boolean isShowFirstGetMoneyPop) {
        myFeedBackView.showProgress();
        myFeedBackModel.getIsBindWeChat(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                myFeedBackView.hideProgress();
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            // getBoolean throws when "data" is absent or cannot be read as a
                            // boolean. That ends in the catch with only a printed trace, and
                            // showIsBindWeChat is not called.
                            Boolean isBind=result.getBoolean("data");
                            myFeedBackView.showIsBindWeChat(isBind,workOrderId,isShowFirstGetMoneyPop);
                        }else {
                            String msg=result.getString("msg");
                            myFeedBackView.showErrorMsg(msg);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    myFeedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                myFeedBackView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myFeedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myFeedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Requests the reward transfer for workOrderId and passes the reply's "data" text straight to
     * showGetResult without parsing it.
     */
    @Override
    public void pushRewardsToWechat(String workOrderId) {
        myFeedBackView.showProgress();
        myFeedBackModel.pushRewardsToWechat(workOrderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                myFeedBackView.hideProgress();
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            // If "data" is absent, getString throws, and nothing reaches the view
                            // beyond the hidden progress indicator.
                            String data=result.getString("data");
                            myFeedBackView.showGetResult(data);
                        }else {
                            String msg=result.getString("msg");
                            myFeedBackView.showErrorMsg(msg);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    myFeedBackView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String msg) {
                myFeedBackView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myFeedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myFeedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Same flow as pushRewardsToWechat through a different model call; the "data" text is
     * delivered through showEvaMoneyResult instead.
     */
    @Override
    public void pushEvaMoneyToWechat(String workOrderId) {
        myFeedBackView.showProgress();
        myFeedBackModel.pushEvaMoneyToWechat(workOrderId, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                myFeedBackView.hideProgress();
                if (result.has("code")){

                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data=result.getString("data");
                            myFeedBackView.showEvaMoneyResult(data);
                        }else {
                            String msg=result.getString("msg");
                            myFeedBackView.showErrorMsg(msg);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    myFeedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                myFeedBackView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myFeedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myFeedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
