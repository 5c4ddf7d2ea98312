/*
 * Sets out seven requests that the Presenter and Model share by name and leading arguments, with
 * the Model adding an EPCallBack<JSONObject> for the raw reply, while the View receives messages,
 * a history DTO, progress toggles and payment details.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MomblieMemberHistoryDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class MoblieMemberConfirmPayContract {
    public interface MoblieMemberConfirmPayModel {

        void getMoveSeatApply(String attr, EPCallBack<JSONObject> callBack);

        void getMoveSeatCreate(String id, EPCallBack<JSONObject> callBack);

        void postMoveSeatHistoryApply(EPCallBack<JSONObject> callBack);

        void payWithBalance(String id, EPCallBack<JSONObject> callBack);

        /**
         * orderId is an int here, while payWithBalance and getMoveSeatCreate take their id as a
         * String.
         */
        void getPayParam(int orderId, String payType, EPCallBack<JSONObject> callBack);

        /**
         * Files travel as an OkHttp MultipartBody.Part, so the caller has to build the multipart
         * form part before calling.
         */
        void uploadFace(MultipartBody.Part file, EPCallBack<JSONObject> callBack);

        void uploadSchoolImage(MultipartBody.Part file, EPCallBack<JSONObject> callBack);
    }

    public interface MoblieMemberConfirmPayView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showHistoryDto(MomblieMemberHistoryDto historyDto);

        void showProgress();

        void hideProgress();

        void showMemberSuccess(String id, String code);

        void showImage(String path);

        /**
         * Has an empty default body, so a View that does not override it ignores school-image
         * results.
         */
        default void showSchoolImage(String path) {}

        /**
         * WeChat results arrive as a WXDto, while showAli takes only a String.
         */
        void showWX(WXDto wxDto);

        void showAli(String name);

        void showPayPersonInfo(String name);
    }

    public interface MoblieMemberConfirmPayPresenter {
        void getMoveSeatApply(String attr);

        void getMoveSeatCreate(String id);

        void postMoveSeatHistoryApply();

        void payWithBalance(String id);

        void getPayParam(int orderId, String payType);

        void uploadFace(MultipartBody.Part file);

        void uploadSchoolImage(MultipartBody.Part file);

    }
}
