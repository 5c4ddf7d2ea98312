/*
 * Declares presenter, model and view interfaces for adding or editing an invoice header, loading
 * one header by id and uploading images as OkHttp multipart parts. Each presenter method has a
 * model twin with an EPCallBack for a JSONObject appended.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InvoiceHeaderListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class InvoiceAddContract {

    public interface InvoiceAddPresenter {

        /**
         * 抬头编辑
         **/
        void editHeaderInvoiceData(String data);
        /**
         * 抬头添加
         **/
        void requestAddInvoiceData(String requestAddInvoiceData);

        /**抬头详情                              **/
        void getHeaderDetialsData(int headerId);

        /**
         * 批量文件上传
         * @param multiparts 多个图片
         * */
        void batFileUploadJson(List<MultipartBody.Part> multiparts);
}

    public interface InvoiceAddModel {

        void editHeaderInvoiceData(String data,EPCallBack<JSONObject> callBack);

        void requestAddInvoiceData(String data,EPCallBack<JSONObject> callBack);

        /**
         * The presenter names this int headerId; here it is called id.
         */
        void getHeaderDetialsData(int id,EPCallBack<JSONObject> callBack);

        void batFileUploadJson(List<MultipartBody.Part> listMultipart,EPCallBack<JSONObject> callBack);

    }

    public interface InvoiceAddView {

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showCommit(String msg);

        void showImgUrl(List<String> urls);

        /**
         * It has an empty default body, so a view that never shows header details need not
         * override it; showImgUrl and showCommit have no default and must be written.
         */
        default void showHeaderDetials(InvoiceHeaderListDto dto){
        }
    }
}
