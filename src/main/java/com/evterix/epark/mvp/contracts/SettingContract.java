/*
 * Declares the logout contract. The presenter takes an appUserId, the model takes the same id plus
 * an EPCallBack<JSONObject>, and the view only shows messages and progress.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class SettingContract {
    public interface SettingView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SettingPresenter{
        void logout(String appUserId);
    }

    public interface SettingModel{

        void logout(String appUserId, EPCallBack<JSONObject> callBack);
    }
}
