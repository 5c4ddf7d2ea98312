/*
 * Declares the contract for submitting one space order. The presenter takes a single string, and
 * the model adds an EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class SitConfirmContract {

    public interface SitConfirmView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SitConfirmPresenter{
        void orderSpace(String s);
    }

    public interface SitConfirmModel{
        void orderSpace(String s, EPCallBack<JSONObject> callBack);
    }
}
