/*
 * Declares the MVP contract for changing the phone number. It covers requesting an SMS code,
 * checking the number and changing it, each as a JSON string. The model adds an EPCallBack
 * receiving a JSONObject to each call.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class ChangePhoneContract {

   public interface ChangePhonePresenter {

        void change_mobile(String json);
       void getSms(String json);
       void check_mobile(String json);
    }

    public interface ChangePhoneView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Signals success without data, separate from showInfo's text.
         */
        void showSuccess();
    }

    public interface ChangePhoneModel {

        void change_mobile(String json,EPCallBack<JSONObject> callBack);
        void getSms(String json,EPCallBack<JSONObject> callBack);
        void check_mobile(String json,EPCallBack<JSONObject> callBack);
    }

}
