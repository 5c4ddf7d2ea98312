/*
 * Declares roles for editing the personal profile. The update travels as one String, and an image
 * is uploaded as an OkHttp MultipartBody.Part. Model calls answer through an EPCallBack of
 * JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class PersonalDataContract {

    public interface PersonalDataModel {
        void updateUserInfo(String updateUserInfoDto,EPCallBack<JSONObject> ePCallBack);

        void uploadFile(MultipartBody.Part image,EPCallBack<JSONObject> ePCallBack);
    }

    public interface PersonalDataPresenter {
        void updateUserInfo(String updateUserInfoDto);

        void uploadFile(MultipartBody.Part image);
    }

    public interface PersonalDataView {
        void showProgress();

        void hideProgress();

        /**
         * Receives the uploaded image's url string. This is the only typed success method, so
         * profile-update outcomes go through showInfo.
         */
        void showImage(String imgUrl);

        void showInfo(String info);

        void showErrorMsg(String msg);
    }

}
