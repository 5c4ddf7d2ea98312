/*
 * Declares the MVP contract for booking with payment. It covers loading meeting subjects,
 * pre-booking, creating the booking, paying from the balance and fetching payment parameters. Each
 * model method takes the presenter's arguments plus an EPCallBack receiving a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class BookPayContract {

   public interface BookPayPresenter {

        void getMeetingSubject();
       void getBookCreate(String json);
       void payWithBalance(String json);
       void preBooking(String param);
       /**
        * Takes the order id as an int, while showBookSuccess hands it to the view as a String.
        */
       void getPayParam(int orderId,String payType);
    }

    public interface BookPayView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the theme text together with the list of checked addresses.
         */
        void showTheme(String themeStr,List<CheckedAddress> list);
        
        void showBookSuccess( String orderId,String str);
        /**
         * Shows payer information as plain text.
         */
        void showPayPersonInfo(String str);

        void showBookInfo(BookConfirmDto dto);
        
        /**
         * Alipay results arrive as a raw string and WeChat results as a WXDto.
         */
        void showAli(String result);

        void showWX(WXDto param);
    }

    public interface BookPayModel {

        void getMeetingSubject(EPCallBack<JSONObject> callBack);
        void getBookCreate(String json,EPCallBack<JSONObject> callBack);
        void payWithBalance(String json,EPCallBack<JSONObject> callBack);
        void preBooking(String param,EPCallBack<JSONObject> callBack);
        void getPayParam(int orderId,String payType,EPCallBack<JSONObject> callBack);
    }

}
