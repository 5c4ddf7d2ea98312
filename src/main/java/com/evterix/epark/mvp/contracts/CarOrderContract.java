/*
 * Declares the MVP contract for car orders. It covers cancelling an order by id and listing
 * payment records or applications by page. Each model method repeats the presenter's arguments
 * plus an EPCallBack receiving a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.EPCarApplyListDto;
import com.evterix.epark.bean.EPCarPayListModel;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CarOrderContract {

   public interface CarOrderPresenter {

       void cancleCarOrder(String starId);
       /**
        * The page number is passed as a String alongside the JSON filter.
        */
       void postCarPayList(String json, String page);
       void postCarApplyList(String json, String page);
    }

    public interface CarOrderView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Applications and payment records arrive through separate view methods with different
         * element types.
         */
        void showApplyListDto( List<EPCarApplyListDto> dto);
        
        void showPayListDto( List<EPCarPayListModel> dto);
    }

    public interface CarOrderModel {

        void postCarPayList(String json, String page,EPCallBack<JSONObject> callBack);
        void cancleCarOrder(String starId,EPCallBack<JSONObject> callBack);
        void postCarApplyList(String json, String page,EPCallBack<JSONObject> callBack);
    }

}
