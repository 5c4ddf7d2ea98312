/*
 * Defines the roles for uploading several company pictures in one request. The model takes the
 * parts list plus an EPCallBack<JSONObject>, and the view receives the resulting urls as a list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class CompanyPictureAddContract {
    public interface CompanyPictureAddView {
        void showInfo(String msg);

        void showProgress();

        void showImgUrl(List<String> imgUrl);

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyPictureAddPresenter {
        /**
         * Takes a List of MultipartBody.Part, so one call carries several files; showImgUrl
         * likewise takes a List<String> and not a single url.
         */
        void batFileUploadJson(List<MultipartBody.Part> part);
    }

    public interface CompanyPictureAddModel {
        void batFileUploadJson(List<MultipartBody.Part> part, EPCallBack<JSONObject> callBack);
    }

}
