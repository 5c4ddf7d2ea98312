/*
 * Declares the roles for an edit-company screen. It loads a CompanyDetailDto by id, sends changes
 * back as a JSON string, and uploads an image as an OkHttp multipart part. Each model method
 * repeats the presenter's arguments and adds an EPCallBack<JSONObject>. The view has separate
 * callbacks for the loaded detail and for the uploaded image's url.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.EPCallBack;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class CompanyDetailChangeContract {
    public interface CompanyDetailChangeView {
        void showInfo(String msg);

        void showDetail(CompanyDetailDto detailDto);

        void showImgUrl(String imgUrl);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyDetailChangePresenter {
        /**
         * The update body arrives as a String that is already serialized, not as a
         * CompanyDetailDto.
         */
        void updateCompanyInfo(String json);

        void getCompanyInfo(String id);

        /**
         * Takes one MultipartBody.Part, so each call carries one file.
         */
        void upload(MultipartBody.Part part);
    }

    public interface CompanyDetailChangeModel {
        void updateCompanyInfo(String json, EPCallBack<JSONObject> callBack);

        void getCompanyInfo(String id, EPCallBack<JSONObject> callBack);

        void upload(MultipartBody.Part part, EPCallBack<JSONObject> callBack);
    }

}
