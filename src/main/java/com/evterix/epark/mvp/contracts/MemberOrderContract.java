/*
 * Declares presenter, model and view interfaces for the member's orders: a paged list filtered by
 * a list of status strings, plus delete and cancel by an order id string. Each model method
 * appends an EPCallBack for a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberOrderListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MemberOrderContract {

    public interface MemberOrderPresenter {

        /**
         * 我的订单
         **/
        void listMemberOrderInfo(int page, int pageSize, List<String> statues);

        /**
         * 会员订单删除
         **/
        void getMemberOrderDelete(String orderId);

        /**
         * 会员订单取消
         **/
        void getMemberOrderCancle(String orderId);
}

    public interface MemberOrderModel {

        void listMemberOrderInfo(int page, int pageSize, List<String> statues,EPCallBack<JSONObject> callBack);

        void getMemberOrderDelete(String orderId,EPCallBack<JSONObject> callBack);

        void getMemberOrderCancle(String orderId,EPCallBack<JSONObject> callBack);

    }

    public interface MemberOrderView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Only the list has its own view method; for delete and cancel outcomes the view offers
         * just showInfo and showErrorMsg.
         */
        void showListDto(List<MemberOrderListDto> dtoList);

    }
}
