/*
 * Declares the MVP contract for changing the password: request an SMS code, then update the
 * password. Both take JSON strings, and the model adds an EPCallBack to each.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class ChangePwdContract {

   public interface ChangePwdPresenter {

        void getSms(String json);
       void update_password(String json);
    }

    public interface ChangePwdView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Signals success without data, separate from showInfo's text.
         */
        void showSuccess();
    }

    public interface ChangePwdModel {

        void getSms(String json,EPCallBack<JSONObject> callBack);
        void update_password(String json,EPCallBack<JSONObject> callBack);
    }

}
