/*
 * Declares presenter, model and view interfaces for fetching two kinds of token. The presenter's
 * calls take no input, their model twins take only an EPCallBack for a JSONObject, and the view
 * has a separate display method for each token.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class FaceTokenContract {

    public interface FaceTokenPresenter {

        void getFaceToken();

        void getVerifyToken();
    }

    public interface FaceTokenModel {

        void getFaceToken(EPCallBack<JSONObject> callBack);

        void getVerifyToken(EPCallBack<JSONObject> callBack);
    }

    public interface FaceTokenView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showAccessToken(String token);

        void showVerifyToken(String token);
    }
}
