/*
 * Declares the MVP contract for sending a booking invitation: one JSON-string call, its model twin
 * with an EPCallBack, and a view for progress, errors and info text.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class BookInvisteContract {

   public interface BookInvitePresenter {

        void bookInvite(String json);
    }

    public interface BookInviteView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);
    }

    public interface BookInviteModel {

        void bookInvite(String json,EPCallBack<JSONObject> callBack);
    }

}
