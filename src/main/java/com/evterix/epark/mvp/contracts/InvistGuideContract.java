/*
 * Declares presenter, model and view interfaces for a visit reception guide request sent as one
 * data string. The model's twin adds an EPCallBack for a JSONObject, and the view shows only
 * messages and progress.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class InvistGuideContract {

    public interface InvistGuidePresenter {


        /***
         * 校园邀访接待引导
         */
        void getInvistGuide(String data);
    }

    public interface InvistGuideModel {

        void getInvistGuide(String dataJson,EPCallBack<JSONObject> callBack);

    }

    public interface InvistGuideView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

    }
}
