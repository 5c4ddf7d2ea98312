/*
 * Shares six method names between Presenter and Model, the Model adding an EPCallBack<JSONObject>,
 * while the View receives an order DTO, evaluate and retreat messages, progress toggles and two
 * optional prompts.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MyOderDetailContract {
    public interface MyOderDetailModel {
        void getOrderDetails(int id, EPCallBack<JSONObject> callBack);

        void getOrderCancle(int id, EPCallBack<JSONObject> callBack);

        void getOrderDelete(int id, EPCallBack<JSONObject> callBack);

        /**
         * Unlike the other requests, evaluate takes a url String instead of an int id.
         */
        void evaluate(String url, EPCallBack<JSONObject> callBack);

        /**
         * cancelType and preStep are both Strings, so only their names keep them in order.
         */
        void preRetreat(int id,String cancelType,String preStep,EPCallBack<JSONObject> callBack);

        /**
         * Takes only the id, without the cancelType and preStep passed to preRetreat.
         */
        void retreat(int id,EPCallBack<JSONObject> callBack);
    }

    public interface MyOderDetailView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showOder(MyOderDetailDto oderDto);

        void showEvaluate(String msg);

        void showReTreatMsg(String msg);

        /**
         * 显示取消确认对话框
         */
        default void showCancelConfirm(int orderId, String title, String orderNo, String refundType, String refundAmount, String type){};

        /**
         * 显示会议已开始提示
         */
        default void showMeetingStarted(){};
    }

    public interface MyOderDetailPresenter {
        void getOrderDetails(int id);

        void getOrderCancle(int id);

        void getOrderDelete(int id);

        void evaluate(String url);

        void preRetreat(int id,String cancelType,String preStep);

        void retreat(int id);
    }
}
