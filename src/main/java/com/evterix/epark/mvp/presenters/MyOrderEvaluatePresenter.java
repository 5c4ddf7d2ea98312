/*
 * Sends order-evaluation requests through MyOrderEvaluateModel and turns the JSON replies into
 * calls on MyOrderEvaluateView. Each public method passes its request to the model with an
 * EPCallBack. In onSuccess, the reply's code is compared with Constans.CODE: on a match the data
 * field is parsed and given to a show method, any other code sends the reply's msg to
 * showErrorMsg, and a reply with no code key shows a fixed literal message. Every onFaild hides
 * progress, then picks Constans.ERROR_MSG or Constans.NET_ERROR from
 * NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyOrderEvaluateContract;
import com.evterix.epark.mvp.models.MyOrderEvaluateModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one view and one model for its whole life, and every callback it creates writes to that
 * same view.
 */
public class MyOrderEvaluatePresenter implements MyOrderEvaluateContract.MyOrderEvaluatePresenter {
    private MyOrderEvaluateContract.MyOrderEvaluateView evaluateView;
    /**
     * Created in the constructor rather than passed in, so each presenter talks to its own model
     * instance.
     */
    private MyOrderEvaluateModel evaluateModel;

    public MyOrderEvaluatePresenter(MyOrderEvaluateContract.MyOrderEvaluateView evaluateView) {
        this.evaluateView = evaluateView;
        this.evaluateModel = new MyOrderEvaluateModel();
    }

    @Override
    public void preMeetingEvaluate(String workId) {
        evaluateModel.preMeetingEvaluate(workId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                evaluateView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        // The code is read as text before the compare, so the success test is a
                        // string equality with Constans.CODE.
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // data is read as text and reparsed, so it must hold a JSON array; the
                            // anonymous TypeToken subclass keeps the List<FeedbackEvaluateDto>
                            // element type at runtime for the parser.
                            List<FeedbackEvaluateDto> list = JsonUtils.parseJsonToList(data,
                                    new TypeToken<List<FeedbackEvaluateDto>>() {
                                    }.getType());
                            evaluateView.showList(list);
                        }else {
                            String msg = jsonObject.getString("msg");
                            evaluateView.showErrorMsg(msg);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Reached only when the reply has no code key at all; the literal itself is
                    // shown as the error text.
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateView.hideProgress();

                // When isConnection() returns true the failure is reported with
                // Constans.ERROR_MSG, otherwise with Constans.NET_ERROR.
                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void saveMeetingEvaluate(String json) {
        // Progress is shown before the request is sent and hidden as the first step of whichever
        // callback runs.
        evaluateView.showProgress();
        evaluateModel.saveMeetingEvaluate(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                evaluateView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            // Here data must be a JSON object that holds both info and
                            // evalLottery; if either key is missing, getString or getBoolean
                            // throws into the catch below.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String info = data.getString("info");
                            // org.json getBoolean accepts a JSON boolean or the text true or
                            // false, and throws on any other value.
                            Boolean evalLottery = data.getBoolean("evalLottery");
                            // The message text and the flag reach the view together in one call.
                            evaluateView.showInfo(info,evalLottery);
                        }else {
                            String msg = jsonObject.getString("msg");
                            evaluateView.showErrorMsg(msg);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateView.hideProgress();

                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void getOrderDetails(int workId) {
        evaluateModel.getOrderDetails(workId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                evaluateView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){

                            String data = jsonObject.getString("data");
                            // data is mapped to a single MyOderDetailDto bean instead of a list.
                            MyOderDetailDto dto = JsonUtils.parseJsonToBean(data, MyOderDetailDto.class);
                            evaluateView.showOder(dto);


                        }else {
                            evaluateView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateView.hideProgress();

                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void getIsBindWeChat(String workId) {
        evaluateView.showProgress();
        evaluateModel.getIsBindWeChat(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                evaluateView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            // In this reply data is itself the boolean, not an object wrapping it.
                            Boolean isBound = jsonObject.getBoolean("data");
                            evaluateView.showIsBindWeChat(isBound,workId);

                        }else {
                            String msg = jsonObject.getString("msg");
                            evaluateView.showErrorMsg(msg);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateView.hideProgress();

                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void pushEvaMoneyToWechat(String json) {
        evaluateView.showProgress();
        evaluateModel.pushEvaMoneyToWechat(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                evaluateView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            // data is passed on as raw text with no parsing, whatever JSON type it
                            // holds.
                            String data = jsonObject.getString("data");
                            evaluateView.showEvaMoneyResult(data);

                        }else {
                            String msg = jsonObject.getString("msg");
                            evaluateView.showErrorMsg(msg);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    evaluateView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateView.hideProgress();

                if (NetWorkManager.isConnection()){
                    evaluateView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }
}
