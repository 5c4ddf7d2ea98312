/*
 * Declares the MVP contract for a booking success page: one JSON-string call, its model twin with
 * an EPCallBack, and a view that gets the order and goods details together.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.BookSuccessGoodsDto;
import com.evterix.epark.bean.BookSuccessOrderDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class BookRoomSuccessContract {

   public interface BookRoomSuccessPresenter {

        void bookingSuccInfo(String json);
    }

    public interface BookRoomSuccessView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Both details are delivered in one call, so the view receives them as a pair.
         */
        void showSuccessInfo(BookSuccessOrderDto orderDto, BookSuccessGoodsDto goodsDto);
    }

    public interface BookRoomSuccessModel {

        void bookingSuccInfo(String json,EPCallBack<JSONObject> callBack);
    }

}
