/*
 * Declares presenter, model and view interfaces for resetting a password with an SMS step. Each
 * presenter call takes a string, and its model twin adds an EPCallBack for a JSONObject. The view
 * only shows messages and progress and displays no data.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class ForgetPwdContract {

    public interface ForgetPwdPresenter {
        /**
         * 再次保存密码
         **/
        void changePwd(String data);

        /**
         * 验证手机号并发短信
         **/
        void sendSms(String data);
    }

    public interface ForgetPwdModel {

        void changePwd(String data,EPCallBack<JSONObject> callBack);

        void sendSms(String mobile,EPCallBack<JSONObject> callBack);

    }

    public interface ForgetPwdView {


        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

    }
}
