/*
 * Declares the MVP contract for confirming and paying an order. It covers loading the order and
 * the user's account and paying from the personal or the company balance. It also covers setting a
 * pay password and fetching payment parameters. The view can show an Alipay result string or a
 * WXDto for the WeChat path.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.OrderInfoDto;
import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class BookConfirmPersonContract {

   public interface BookConfirmPersonPresenter {

        /**
         * The model names this int data, but it is the same order id.
         */
        void getOrderInfo(int orderId);
       void getUserAccountInfo();
       void payWithBalance(String json);
       /**
        * Separate from payWithBalance above, with its own model call; both take serialized JSON.
        */
       void payWithCompanyBalance(String json);
       void setPayPassword(String json);
       /**
        * kind selects the payment channel whose parameters are returned for payId.
        */
       void getPayParam(int payId,String kind);
    }

    public interface BookConfirmPersonView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        void showOrderInfo(OrderInfoDto dto);

        void showPayPersonInfo(String info);

        void showUserAccountInfo(UserAccountInfoDto dto);

        /**
         * Receives the order again as OrderInfoDto once it is finished.
         */
        void showOrderFinish(OrderInfoDto dto);

        void showSetPwdInfo(String str);
        
        /**
         * The two payment results differ in type: a raw string here and a parsed WXDto below.
         */
        void showAli(String result);

        void showWX(WXDto param);
    }

    public interface BookConfirmPersonModel {

        void getOrderInfo(int data,EPCallBack<JSONObject> callBack);
        void getUserAccountInfo(EPCallBack<JSONObject> callBack);
        void payWithBalance(String json,EPCallBack<JSONObject> callBack);
        void payWithCompanyBalance(String json,EPCallBack<JSONObject> callBack);
        void setPayPassword(String json,EPCallBack<JSONObject> callBack);
        void getPayParam(int payId,String kind,EPCallBack<JSONObject> callBack);
    }

}
