/*
 * Declares the MVP contract for confirming a room booking. It covers meeting subjects, pre-booking
 * and creating the booking, with the same view results as BookPayContract minus the payment
 * methods. Each model method repeats the presenter's arguments plus an EPCallBack receiving a
 * JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class BookRoomConfirmContract {

   public interface BookRoomConfirmPresenter {

        void getMeetingSubject();
       void getBookCreate(String json);
       void preBooking(String param);
    }

    public interface BookRoomConfirmView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the theme text together with the checked addresses.
         */
        void showTheme(String themeStr,List<CheckedAddress> list);
        
        /**
         * The order id arrives as a String together with a message.
         */
        void showBookSuccess( String orderId,String str);

        void showBookInfo(BookConfirmDto dto);
    }

    public interface BookRoomConfirmModel {

        void getMeetingSubject(EPCallBack<JSONObject> callBack);
        void getBookCreate(String json,EPCallBack<JSONObject> callBack);
        void preBooking(String param,EPCallBack<JSONObject> callBack);
    }

}
