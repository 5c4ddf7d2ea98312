/*
 * Declares the contract for an order-space warning lookup. The presenter takes one string, the
 * model adds an EPCallBack<JSONObject>, and the view receives an untyped list with a type string.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class SitDetailContract {

    public interface SitDetailView{
        /**
         * The list is List<Object>, so the view must cast or check each element, and the type
         * string is passed with it.
         */
        void showListAndNum(List<Object> data,String type);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SitDetailPresenter{
        void orderSpaceWarn(String s);
    }

    public interface SitDetailModel{
        void orderSpaceWarn(String s,EPCallBack<JSONObject> callBack);
    }
}
