/*
 * Fetches saved feedback and order details through MyOrderEvaluateSuccessModel and hands each
 * parsed bean to MyOrderEvaluateSuccessView. Both methods compare the reply's code with
 * Constans.CODE. On a match the data text is mapped to one bean with JsonUtils.parseJsonToBean.
 * Any other code shows the reply's msg, and a reply with no code shows a fixed literal. Neither
 * method calls showProgress. Each onFaild hides progress and then chooses Constans.ERROR_MSG or
 * Constans.NET_ERROR from NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyOrderEvaluateSuccessContract;
import com.evterix.epark.mvp.models.MyOrderEvaluateSuccessModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderEvaluateSuccessPresenter implements MyOrderEvaluateSuccessContract.MyOrderEvaluateSuccessPresenter{
    private MyOrderEvaluateSuccessContract.MyOrderEvaluateSuccessView evaluateSuccessView;
    private MyOrderEvaluateSuccessModel evaluateSuccessModel;

    public MyOrderEvaluateSuccessPresenter(MyOrderEvaluateSuccessContract.MyOrderEvaluateSuccessView evaluateSuccessView) {
        this.evaluateSuccessView = evaluateSuccessView;
        // The presenter builds its own model, so only the view has to be supplied by the caller.
        this.evaluateSuccessModel = new MyOrderEvaluateSuccessModel();
    }

    @Override
    public void getMeetingEvaluate(String json) {
        evaluateSuccessModel.getMeetingEvaluate(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // data is mapped to a single FeedBackListDto object, so the reply must
                            // carry a JSON object, not an array.
                            FeedBackListDto dto = JsonUtils.parseJsonToBean(data, FeedBackListDto.class);
                            evaluateSuccessView.showResult(dto);

                        }else {
                            String msg = jsonObject.getString("msg");
                            evaluateSuccessView.showErrorMsg(msg);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Shown only when the reply has no code key.
                    evaluateSuccessView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateSuccessView.hideProgress();

                if (NetWorkManager.isConnection()){
                    evaluateSuccessView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateSuccessView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void getOrderDetails(int workId) {
        evaluateSuccessModel.getOrderDetails(workId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // hideProgress runs before the reply is inspected, so it happens on every success
                // path, including parse errors.
                evaluateSuccessView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            MyOderDetailDto dto = JsonUtils.parseJsonToBean(data, MyOderDetailDto.class);
                            evaluateSuccessView.showOder(dto);

                        }else {
                            evaluateSuccessView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    evaluateSuccessView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                evaluateSuccessView.hideProgress();

                // When isConnection() returns true, Constans.ERROR_MSG is shown; otherwise
                // Constans.NET_ERROR is shown.
                if (NetWorkManager.isConnection()){
                    evaluateSuccessView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    evaluateSuccessView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }
}
