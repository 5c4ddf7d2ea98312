/*
 * Declares the verification contract with two requests. verify is keyed by appUserId.
 * LoginFaceVerify is keyed by a key string, and its result reaches the view as a UserDto. Both
 * model methods reply through EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class VerifySuccessContract {
    public interface VerifySuccessView{
        void showInfo(String s);
        void showLoginFaceSuccess(UserDto s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();

    }

    public interface VerifySuccessPresenter{
        void verify(String appUserId);
        void LoginFaceVerify(String key);
    }

    public interface VerifySuccessModel{
        void verify(String appUserId, EPCallBack<JSONObject> callBack);
        void LoginFaceVerify(String key, EPCallBack<JSONObject> callBack);
    }
}
