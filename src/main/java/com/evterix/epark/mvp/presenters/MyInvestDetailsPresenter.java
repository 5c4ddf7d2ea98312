/*
 * Fetches one order's details by order number and shows them as two objects, a BoardRoomDto and a
 * ShowerDto, both read from the same data object. The constructor builds the model itself.
 * getOrderInfoDetails shows progress, and the callback hides it before parsing or reporting.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.BoardRoomDto;
import com.evterix.epark.bean.ShowerDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyInvestDetailsContract;
import com.evterix.epark.mvp.models.MyInvestDetailsModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInvestDetailsPresenter implements MyInvestDetailsContract.MyInvestDetailsPresenter {
    private MyInvestDetailsModel myInvestDetailsModel;
    private MyInvestDetailsContract.MyInvestDetailsView myInvestDetailsView;

    public MyInvestDetailsPresenter(MyInvestDetailsContract.MyInvestDetailsView myInvestDetailsView) {
        this.myInvestDetailsModel = new MyInvestDetailsModel();
        this.myInvestDetailsView = myInvestDetailsView;
    }

    @Override
    public void getOrderInfoDetails(String orderNo) {
        myInvestDetailsView.showProgress();
        myInvestDetailsModel.getOrderInfoDetails(orderNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myInvestDetailsView.hideProgress();
                // Without "code", nothing follows hideProgress.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // Both "boardRoomVO" and "showerVO" must be present. If either is
                            // missing, JSONException skips showDetailInfo and the catch shows
                            // ERROR_MSG.
                            BoardRoomDto boardRoomDto = JsonUtils.parseJsonToBean(object.getString("boardRoomVO"), BoardRoomDto.class);
                            ShowerDto showerDto = JsonUtils.parseJsonToBean(object.getString("showerVO"), ShowerDto.class);
                            myInvestDetailsView.showDetailInfo(boardRoomDto, showerDto);
                        } else {
                            // A missing "msg" here also lands in the catch, so the view still gets
                            // ERROR_MSG.
                            myInvestDetailsView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myInvestDetailsView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                // A failed request only hides progress; no connectivity check or message reaches
                // the view here.
                myInvestDetailsView.hideProgress();
            }
        });
    }
}
