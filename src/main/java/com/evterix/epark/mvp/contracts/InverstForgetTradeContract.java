/*
 * Declares presenter, model and view interfaces for checking a payment password sent as a data
 * string. The model's twin adds an EPCallBack for a JSONObject, and the view only shows messages
 * and progress.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class InverstForgetTradeContract {

    public interface InverstForgetTradePresenter {

        /**
         * 验证原密码
         **/
        void checkPayPassword(String data);

}

    public interface InverstForgetTradeModel {

        void checkPayPassword(String data,EPCallBack<JSONObject> callBack);

    }

    public interface InverstForgetTradeView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

    }
}
