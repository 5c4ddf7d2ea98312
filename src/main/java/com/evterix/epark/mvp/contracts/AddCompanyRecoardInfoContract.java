/*
 * Declares the MVP contract for adding a company record. It covers posting record JSON, uploading
 * files as multipart parts, and fetching meter adjust info and pass data. Each model method
 * repeats the presenter's arguments plus an EPCallBack receiving a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.DeliveryRecordListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class AddCompanyRecoardInfoContract {

   public interface AddCompanyRecoardInfoPresenter {

        void postAddInfoData(String json);
       /**
        * Takes ready-built multipart parts, so the caller must wrap each file before calling.
        */
       void batFileUploadJson(List<MultipartBody.Part> strings);
       void getMeterAdjustInfoData(String meterId);
       /**
        * Needs both the meter id and the community id, unlike the single-id call above.
        */
       void getAdjustPassData(String meterId,String communityId);
    }

    public interface AddCompanyRecoardView{
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);
        
        /**
         * The default methods have empty bodies, so a view overrides only the results it shows,
         * and calls to the rest do nothing.
         */
        default void showInfo(String msg){}

        default void showSuccess(String s){}
                

        /**
         * Receives the image URLs as strings.
         */
        default void showImgUrl(List<String> list) {}
        default void showDetialsInfo(DeliveryRecordListDto dto) {}
    }

    public interface AddCompanyRecoardInfoModel {

        void postAddInfoData(String json, EPCallBack<JSONObject> callBack);
        void batFileUploadJson(List<MultipartBody.Part> strings, EPCallBack<JSONObject> callBack);
        void getMeterAdjustInfoData(String meterId, EPCallBack<JSONObject> callBack);
        void getAdjustPassData(String meterId,String communityId,EPCallBack<JSONObject> callBack);
    }

}
