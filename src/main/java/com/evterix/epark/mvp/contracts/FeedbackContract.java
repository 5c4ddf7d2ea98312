/*
 * Declares presenter, model and view interfaces for submitting feedback with images. Files go up
 * as a list of OkHttp MultipartBody parts, and the feedback itself is saved as a data string. Each
 * model method appends an EPCallBack for a JSONObject, and the view's showImgUrl takes a list of
 * strings.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class FeedbackContract {

    public interface FeedBackPresenter {

        /**
         * 邀访创建初始数据
         **/
        void getInviteInit();

        /**
         * 批量上传文件
         **/
        void batFileUploadJson(List<MultipartBody.Part> listMultipart);

        /**
         * 保存反馈提交
         **/
        void saveFeedBack(String data);
    }

    public interface FeedBackModel {

        void getInviteInit(EPCallBack<JSONObject> callBack);

        void batFileUploadJson(List<MultipartBody.Part> listMultipart,EPCallBack<JSONObject> callBack);

        void saveFeedBack(String data,EPCallBack<JSONObject> callBack);

    }

    public interface FeedBackView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Takes a VisiteDto, the same type that InvistContract's view receives from its own
         * getInviteInit.
         */
        void showVisiteInit(VisiteDto visite);

        void showImgUrl(List<String> urls);

    }
}
