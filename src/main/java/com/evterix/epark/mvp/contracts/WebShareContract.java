/*
 * Declares the web-share contract. getShare takes an int id and the model adds an
 * EPCallBack<JSONObject>. The view receives title, content, xcxUrl and shareImg as four separate
 * strings.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class WebShareContract {
    public interface WebShareView{
        void showInfo(String s);
        void showMsg(String title,String content,String xcxUrl,String shareImg);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface WebSharePresenter {
        void getShare(int id);
    }

    public interface WebShareModel {
        void getShare(int id,EPCallBack<JSONObject> callBack);
    }
}
