/*
 * Declares the contract for setting the pay password. The presenter's only argument is appUserId,
 * the model adds an EPCallBack<JSONObject>, and the view only shows messages and progress.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class TradePwdCompleteContract {
    public interface TradePwdCompleteView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface TradePwdCompletePresenter{

        void setPayPassword(String appUserId);
    }

    public interface TradePwdCompleteModel{
        void setPayPassword(String appUserId, EPCallBack<JSONObject> callBack);
    }
}
