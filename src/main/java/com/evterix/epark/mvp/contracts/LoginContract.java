/*
 * Declares presenter, model and view interfaces for logging in and requesting an SMS code. Both
 * calls pass a data string, and their model twins add an EPCallBack for a JSONObject. A successful
 * login reaches the view as a UserDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class LoginContract {

    public interface LoginPresenter {

        /**
         * 登录接口
         **/
        void getLogin(String data);

        /**
         * 获取短信entity
         **/
        void getSms(String data);

    }

    public interface LoginModel {

        void getLogin(String dataJson,EPCallBack<JSONObject> callBack);

        void getSms(String dataJson,EPCallBack<JSONObject> callBack);

    }

    public interface LoginView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showLoginSuccess(UserDto dto);

    }
}
