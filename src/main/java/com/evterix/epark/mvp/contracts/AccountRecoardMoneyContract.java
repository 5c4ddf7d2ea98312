/*
 * Declares the MVP contract for posting a refund: one presenter call, its model twin with an
 * EPCallBack, and a view for progress, errors and a success message.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class AccountRecoardMoneyContract {

   public interface AccountRecoardMoneyPresenter {

       /**
        * json is passed already serialized as a string.
        */
       void postRefundMoneyData(String json);
    }

    public interface AccountRecoardMoneyView {

        void showProgress();

        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showSuccess(String s);
    }

    public interface AccountRecoardMoneyModel {

        void postRefundMoneyData(String json, EPCallBack<JSONObject> callBack);
    }

}
