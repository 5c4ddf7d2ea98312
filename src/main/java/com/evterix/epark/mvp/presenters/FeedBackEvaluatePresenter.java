/*
 * Handles four requests around evaluating a feedback order: loading evaluation items, saving an
 * evaluation, checking whether WeChat is bound, and the pushEvaMoneyToWechat request. Each method
 * hands its request to FeedBackEvaluateModel with an EPCallBack that reads the reply envelope. A
 * "code" equal to Constans.CODE selects the success branch, and any other code shows the server's
 * "msg". Successful payloads are decoded differently per call: a typed list, a nested object with
 * two fields, a bare boolean, or a plain string. A reply without "code" shows a fixed literal
 * message, and a transport failure shows Constans.ERROR_MSG or Constans.NET_ERROR depending on
 * NetWorkManager's connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedBackEvaluateContract;
import com.evterix.epark.mvp.models.FeedBackEvaluateModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackEvaluatePresenter implements FeedBackEvaluateContract.FeedBackEvaluatePresenter{

    /**
     * Target of every callback in this class; it is set once in the constructor and never
     * reassigned.
     */
    private FeedBackEvaluateContract.FeedBackEvaluateView evaluateView;

    private FeedBackEvaluateModel evaluateModel;

    public FeedBackEvaluatePresenter(FeedBackEvaluateContract.FeedBackEvaluateView evaluateView){
        this.evaluateView = evaluateView;
        evaluateModel = new FeedBackEvaluateModel();
    }

    @Override
    public void preEvaluate(String params) {
        // Unlike the other three methods, no showProgress comes before this request, yet both
        // callbacks still call hideProgress.
        evaluateModel.preEvaluate(params,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                evaluateView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // The anonymous TypeToken subclass captures List<FeedbackEvaluateDto>
                            // as a Type, so JsonUtils is told the element class, which a plain
                            // Class argument could not carry.
                            List<FeedbackEvaluateDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<FeedbackEvaluateDto>>() {
                            }.getType());
                            // The list comes in server order. An empty JSON array gives an empty
                            // list, which is still passed to showList.
                            evaluateView.showList(list);
                        }else{
                            String msg = object.getString("msg");
                            evaluateView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                evaluateView.hideProgress();
                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    evaluateView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void saveEvaluate(String params) {
        evaluateView.showProgress();
        evaluateModel.saveEvaluate(params,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                evaluateView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            // Here "data" must be a JSON object, not a string. getJSONObject
                            // throws JSONException for anything else, and the catch then leaves
                            // the view without a message.
                            JSONObject jsonObject = object.getJSONObject("data");
                            String info = jsonObject.getString("info");
                            // getBoolean accepts a JSON boolean or the strings "true"/"false" in
                            // any letter case; any other value throws JSONException, and then
                            // showInfo is not called.
                            Boolean evalLottery = jsonObject.getBoolean("evalLottery");
                            evaluateView.showInfo(info,evalLottery);
                        }else{
                            String msg = object.getString("msg");
                            evaluateView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                evaluateView.hideProgress();
                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    evaluateView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getIsBindWeChat(String workId) {
        evaluateView.showProgress();
        // The request sends only the callback. workId never reaches the model and is only handed
        // back through showIsBindWeChat together with the result.
        evaluateModel.getIsBindWeChat(new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                evaluateView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            // The boolean is the whole "data" value, for example "data": true
                            // gives isBind true.
                            Boolean isBind = object.getBoolean("data");
                            evaluateView.showIsBindWeChat(isBind,workId);
                        }else{
                            String msg = object.getString("msg");
                            evaluateView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                evaluateView.hideProgress();
                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    evaluateView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void pushEvaMoneyToWechat(String params) {
        evaluateView.showProgress();
        // params is forwarded exactly as given; the presenter neither builds nor checks it.
        evaluateModel.pushEvaMoneyToWechat(params,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                evaluateView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // The success text comes straight from "data" and goes to
                            // showEvaMoneyResult unparsed.
                            evaluateView.showEvaMoneyResult(data);
                        }else{
                            String msg = object.getString("msg");
                            evaluateView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                evaluateView.hideProgress();
                // As in every onFaild here, the reason is ignored and connectivity alone picks the
                // message constant.
                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    evaluateView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
