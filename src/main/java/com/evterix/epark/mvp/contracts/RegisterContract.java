/*
 * Declares roles for phone login, registration, password reset, registration check and SMS request
 * and validation. Model methods take prepared strings such as registDto, resetPswDto or a body,
 * where the presenter takes only a phone number or a code. All model results come through an
 * EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class RegisterContract {
    public interface RegisterModel {
        void getLogin(String phone, EPCallBack<JSONObject> ePCallBack);

        void getRegister(String registDto, EPCallBack<JSONObject> ePCallBack);

        void forgetPassword(String resetPswDto,EPCallBack<JSONObject> ePCallBack);

        void checkRegister(String phone,EPCallBack<JSONObject> ePCallBack);

        void getSms(String phone,EPCallBack<JSONObject> ePCallBack);

        void validateSms(String body,EPCallBack<JSONObject> ePCallBack);
    }

    public interface RegisterPresenter {
        void getLogin(String phone);

        void getRegister(String phone);

        /**
         * Here the presenter's phone parameter is named moblie, while the model's getSms names it
         * phone.
         */
        void getSms(String moblie);

        void forgetPassword(String phone);

        void checkRegister(String phone);

        void validateSms(String code);
    }

    public interface RegisterView {
        void showProgress();

        void hideProgress();

        void showInfo(String ret);

        void showErrorMsg(String msg);

        /**
         * Login success delivers a parsed UserDto, while SMS results and the registration check
         * reach the view as plain strings.
         */
        void showLoginSuccess(UserDto userDto);

        void showMsgInfo(String smsResult);

        void showRegisterCheck(String checked);
    }
}
