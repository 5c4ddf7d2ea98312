/*
 * Loads a user's parking spaces and gives them to a CarSpaceListView. listCarSpace shows progress
 * and calls the presenter-owned CarSpaceListModel. Its callback hides progress, then either parses
 * the data array into EPCarParkListDto items for showListDto or shows the server msg. Transport
 * failures are worded according to current connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.EPCarParkListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CarSpaceListContract;
import com.evterix.epark.mvp.models.CarSpaceListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSpaceListPresenter implements CarSpaceListContract.CarSpaceListCardPresenter {

    private CarSpaceListContract.CarSpaceListView cardView;
    private CarSpaceListModel cardModel;

    public CarSpaceListPresenter(CarSpaceListContract.CarSpaceListView cardView) {
        this.cardView = cardView;
        cardModel = new CarSpaceListModel();
    }

    @Override
    public void listCarSpace(String userId) {
        cardView.showProgress();
        cardModel.listCarSpace(userId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Here data holds the array directly, not inside a wrapper object. It
                            // is read as text and converted through a TypeToken so the element
                            // type survives erasure.
                            String data = response.getString("data");
                            List<EPCarParkListDto> carParkList = JsonUtils.parseJsonToList(data, new TypeToken<List<EPCarParkListDto>>() {
                            }.getType());
                            cardView.showListDto(carParkList);
                        } else {
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing data or msg key ends here with only a printed stack trace;
                        // progress was already hidden.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                // The failure text from the model is ignored. Connected devices get
                // Constans.ERROR_MSG and offline ones get Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
