/*
 * Loads the booking-success screen for one record. memberSuccInfo shows progress, asks
 * MoblieMemberSuccessModel for the record and turns the reply's nested "data" object into an order
 * DTO and a goods DTO, which reach the view together. Every failure path ends in an error message.
 * A reply missing "code" or a malformed body gives Constans.ERROR_MSG, and a non-matching code
 * gives the server's "msg". A failed request gives Constans.ERROR_MSG or Constans.NET_ERROR
 * according to connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MoblieMemberSuccessGoodsDto;
import com.evterix.epark.bean.MoblieMemberSuccessOrderDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MoblieMemberSuccessContract;
import com.evterix.epark.mvp.models.MoblieMemberSuccessModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MoblieMemberSuccessPresenter implements MoblieMemberSuccessContract.MoblieMemberSuccessPresenter {
    private MoblieMemberSuccessContract.MoblieMemberSuccessView successView;
    private MoblieMemberSuccessModel successModel;

    public MoblieMemberSuccessPresenter(MoblieMemberSuccessContract.MoblieMemberSuccessView successView) {
        this.successView = successView;
         this.successModel=new MoblieMemberSuccessModel();
    }

    /**
     * Requests the success details for recordId. hideProgress runs first in both callbacks, so the
     * indicator is cleared on every outcome.
     */
    @Override
    public void memberSuccInfo(String recordId) {
        successView.showProgress();
        successModel.memberSuccInfo(recordId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                successView.hideProgress();
                if (result.has("code")){

                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            // "data" must be an object holding both "bookingSuccGoods" and
                            // "bookingSuccOrder". If either key is missing, a JSONException is
                            // thrown and the generic error is shown.
                            JSONObject data=result.getJSONObject("data");
                            String goodsInfo=data.getString("bookingSuccGoods");
                            String orderInfo=data.getString("bookingSuccOrder");
                            // Both nested values are read as JSON text and parsed separately, then
                            // delivered in a single showSuccessInfo call with the order first and
                            // the goods second.
                            MoblieMemberSuccessOrderDto moblieMebOrderInfo= JsonUtils.parseJsonToBean(orderInfo,MoblieMemberSuccessOrderDto.class);
                            MoblieMemberSuccessGoodsDto moblieMebGoodsInfo= JsonUtils.parseJsonToBean(goodsInfo,MoblieMemberSuccessGoodsDto.class);
                            successView.showSuccessInfo(moblieMebOrderInfo,moblieMebGoodsInfo);



                        }else {
                            String msg=result.getString("msg");
                            successView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Here a JSONException also gives the user the generic message, besides
                        // printing the trace; for example, a non-matching code with no "msg" key
                        // ends here.
                        successView.showErrorMsg(Constans.ERROR_MSG);
                    }

                }else{
                    successView.showErrorMsg(Constans.ERROR_MSG);

                }
            }

            @Override
            public void onFaild(String msg) {
                successView.hideProgress();
                // Connectivity alone decides the text: NET_ERROR when offline, ERROR_MSG when
                // connected. The msg argument is not used.
                if (NetWorkManager.isConnection()) {
                    successView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    successView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }
}
