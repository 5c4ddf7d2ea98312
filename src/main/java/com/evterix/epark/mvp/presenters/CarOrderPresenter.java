/*
 * Fetches a user's car application list and payment list, and cancels a car order, reporting every
 * result to one CarOrderView. Each of the three methods follows the same sequence: showProgress, a
 * call on the presenter-owned CarOrderModel with an EPCallBack, then hideProgress in the callback
 * before a result or an error is shown. The two list calls unwrap a nested data.data array and
 * convert it into typed lists with Gson TypeTokens. The cancel call only reports a fixed message.
 * Transport failures are turned into a message based on current connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.EPCarApplyListDto;
import com.evterix.epark.bean.EPCarPayListModel;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CarOrderContract;
import com.evterix.epark.mvp.models.CarOrderModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarOrderPresenter implements CarOrderContract.CarOrderPresenter {

    /**
     * Set once in the constructor. This single view receives progress, lists and messages from all
     * three requests.
     */
    private CarOrderContract.CarOrderView cardView;

    private CarOrderModel carOrderModel;

    public CarOrderPresenter(CarOrderContract.CarOrderView cardView) {
        this.cardView = cardView;
        this.carOrderModel = new CarOrderModel();
    }

    @Override
    public void postCarApplyList(String userId, String status) {
        cardView.showProgress();
        carOrderModel.postCarApplyList(userId, status, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                // When "code" is absent, the only effect is the hidden progress indicator; no
                // message is sent to the view.
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject dataObj = response.getJSONObject("data");
                            // The list sits one level below the envelope. For
                            // {"code":…,"data":{"data":[{…},{…}]}}, the inner array's text is
                            // parsed into two EPCarApplyListDto items. A data object with no array
                            // named data throws, and the catch shows Constans.ERROR_MSG.
                            String data = dataObj.getJSONArray("data").toString();
                            // The anonymous TypeToken subclass keeps the element type
                            // EPCarApplyListDto at runtime despite erasure, so
                            // JsonUtils.parseJsonToList is given List<EPCarApplyListDto> rather
                            // than a raw List.
                            List<EPCarApplyListDto> carOrderList = JsonUtils.parseJsonToList(data, new TypeToken<List<EPCarApplyListDto>>() {
                            }.getType());
                            cardView.showApplyListDto(carOrderList);
                        } else {
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cardView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                // The errorMsg argument is ignored. The choice depends only on whether
                // NetWorkManager reports a connection when the failure arrives.
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void postCarPayList(String userId, String status) {
        cardView.showProgress();
        carOrderModel.postCarPayList(userId, status, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject dataObj = response.getJSONObject("data");
                            // This uses the same nested data.data layout as the application list,
                            // but the items are parsed as EPCarPayListModel.
                            String data = dataObj.getJSONArray("data").toString();
                            List<EPCarPayListModel> carPayList = JsonUtils.parseJsonToList(data, new TypeToken<List<EPCarPayListModel>>() {
                            }.getType());
                            cardView.showPayListDto(carPayList);
                        } else {
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cardView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void cancleCarOrder(String userId) {
        cardView.showProgress();
        // On success only the status code is checked; no data payload is read from the reply.
        carOrderModel.cancleCarOrder(userId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // A fixed confirmation text is sent to showInfo instead of the
                            // server's msg.
                            cardView.showInfo("取消申请成功");
                        } else {
                            // When the server rejects the cancellation, its own msg is shown. If
                            // msg is missing, getString throws and the catch shows
                            // Constans.ERROR_MSG.
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cardView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
