/*
 * Declares the MVP contract for binding a card: one JSON-string call, its model twin with an
 * EPCallBack, and a view for progress, errors and info text.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class BindCardContract {

   public interface BindCardPresenter {

        void bindCard(String json);
    }

    public interface BindCardView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);
    }

    public interface BindCardModel {

        void bindCard(String json,EPCallBack<JSONObject> callBack);
    }

}
