/*
 * Declares model, presenter and view roles for a paged order list with cancel, delete, retreat,
 * WeChat-binding and payout actions. Model methods take an EPCallBack of JSONObject instead of
 * returning a value. Presenter methods mirror them without the callback and add cancelListRequest
 * and detachView. showListDto and showListError both take an int state, so one view can route
 * results and errors for more than one list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.OrderListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class OrderContract {
    public interface OrderModel {
        void listMeetingOrderInfo(int page, int rows, List<String> status, EPCallBack<JSONObject> ePCallBack);

        /**
         * The cancel, delete, preRetreat and retreat calls key orders by int orderId, while
         * pushEvaMoneyToWechat takes the order id as a String.
         */
        void getOrderCancle(int orderId, EPCallBack<JSONObject> ePCallBack);

        void getOrderDelete(int orderId, EPCallBack<JSONObject> ePCallBack);

        void preRetreat(int orderId, String cancelType, String preStep, EPCallBack<JSONObject> ePCallBack);

        void retreat(int orderId, EPCallBack<JSONObject> ePCallBack);

        void getIsBindWeChat(EPCallBack<JSONObject> ePCallBack);

        void pushEvaMoneyToWechat(String orderId,EPCallBack<JSONObject> ePCallBack);
    }

    public interface OrderPresenter {
        void listMeetingOrderInfo(int page, int rows, List<String> status);

        void getOrderCancle(int orderId);

        void getOrderDelete(int orderId);

        void preRetreat(int orderId, String cancelType, String preStep);

        void retreat(int orderId);

        void cancelListRequest();

        void detachView();

        /**
         * Only the presenter side takes appId; the model's getIsBindWeChat has no such parameter,
         * so appId can only be used on the presenter side.
         */
        void getIsBindWeChat(String appId);

        void pushEvaMoneyToWechat(String orderId);
    }

    public interface OrderView {
        void showProgress();

        void hideProgress();

        void showInfo(String ret);

        void showErrorMsg(String msg);

        void showListDto(int state, List<OrderListDto> orderListDtoList);

        void showCancle(String cancle);

        void showReTreatMsg(String msg);

        void showListError(int state, String msg);

        void showMeetingStarted();

        /**
         * The method receives both the owner and the tenant cancel tip together with currentRole,
         * so choosing which tip to display is left to the view.
         */
        void showCancelConfirm(int orderId, String businessType, String orderStatus, String ownerCancelTip, String tenantCancelTip, String currentRole);

        void showOrderDeleted(int orderId);

        void showOrderDetail(int orderId, String businessType, String orderStatus);

        /**
         * Both default methods have empty bodies. A view that does not override them compiles fine
         * and silently drops the WeChat-binding and payout results.
         */
        default void showIsBindWeChat(Boolean isSuccess ,String msg){

        }
        default void showEvaMoneyResult(String ret){

        }
    }
}
