/*
 * Declares the view, presenter and model for SMS verification. The view has a showValiMsg channel
 * separate from showInfo and showErrorMsg. The model mirrors the presenter with a trailing
 * EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class SettingTradePwdVerifyContract {
    public interface SettingTradePwdVerifyView{
        void showInfo(String s);
        void showValiMsg(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SettingTradePwdVerifyPresenter{

        /**
         * validateSms is keyed by appUserId while getSms is keyed by phoneNo, and the model
         * methods keep the same keys.
         */
        void validateSms(String appUserId);
        void getSms(String phoneNo);
    }

    public interface SettingTradePwdVerifyModel{
        void validateSms(String appUserId, EPCallBack<JSONObject> callBack);

        void getSms(String phoneNo, EPCallBack<JSONObject> callBack);
    }
}
