/*
 * Declares the MVP contract for applying for a parking space. It covers listing spaces, uploading
 * files as multipart parts, creating an order, and a free-pay order call. The view receives the
 * space list with an amount, the uploaded image URLs or a success message.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.EPCarParkListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class CarSpaceApplyContract {

   public interface CarSpaceApplyListPresenter {

        void listCarApplySpace(String json );
       void batFileUploadJson(List<MultipartBody.Part> strings );
       /**
        * Pairs the order id with a JSON body; the model variant adds the callback.
        */
       void postCreatOrderId(String  orderId,String json  );
       /**
        * Takes only the order id, with no JSON body.
        */
       void freePayOrderId(String  orderId  );
    }

    public interface CarApplySpaceListView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the spaces together with a double amount in one call.
         */
        void showListDto(List<EPCarParkListDto> dto ,double amount);


        /**
         * Receives the uploaded images' URLs as strings.
         */
        void showImgUrl(List<String> list);
        void showSuccessful(String str);
    }

    public interface CarSpaceApplyListCardModel {

        void listCarApplySpace(String json,EPCallBack<JSONObject> callBack);
        void postCreatOrderId(String orderId,String json,EPCallBack<JSONObject> callBack);
        void batFileUploadJson(List<MultipartBody.Part> strings,EPCallBack<JSONObject> callBack);
        void freePayOrderId(String orderId,EPCallBack<JSONObject> callBack);
    }

}
