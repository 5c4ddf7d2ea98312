/*
 * Declares presenter, model and view interfaces for updating a remark from a data string. The
 * model's twin adds an EPCallBack for a JSONObject, and the view only shows messages and progress.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class GuideRemarkContract {

    public interface GuideRemarkPresenter {

        /**
         * 修改当前的备注
         **/
        void updateRemark(String data);


    }

    public interface GuideRemarkModel {

        void updateRemark(String data,EPCallBack<JSONObject> callBack);

    }

    public interface GuideRemarkView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

    }
}
