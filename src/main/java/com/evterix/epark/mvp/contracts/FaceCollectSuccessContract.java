/*
 * Declares the presenter, model and view interfaces for storing collected face data. Each
 * presenter call takes a data string, and its model twin adds an EPCallBack that receives a
 * JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class FaceCollectSuccessContract {

    public interface FaceCollectSuccessPresenter {

        void uploadFace(String data);

        void saveFace(String data);
    }

    public interface FaceCollectSuccessModel {

        void uploadFace(String data, EPCallBack<JSONObject> callBack);

        void saveFace(String data,EPCallBack<JSONObject> callBack);
    }

    public interface FaceCollectSuccessView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Takes a single URL string, the only data this view receives besides plain messages.
         */
        void showUploadInfo(String url);
    }
}
