/*
 * Declares the account-cancel contract. The presenter method takes no arguments, the model takes
 * only an EPCallBack<JSONObject>, and the view shows messages and progress.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class UserCancelContract {

    public interface UserCancelView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface UserCancelPresenter{
        void userCancel();
    }

    public interface UserCancelModel{
        void userCancel(EPCallBack<JSONObject> callBack);
    }
}
