/*
 * Matches the Presenter's four methods with the Model's by name and leading arguments, the Model
 * adding an EPCallBack<JSONObject>, while the View receives an order DTO, refund details, messages
 * and progress toggles. The nested interfaces use the MemberOderDetail prefix rather than the
 * outer class name.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.bean.MyMemberOrderDetialsDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MyMemberOrderDetialsContract {
    public interface MemberOderDetailModel {
        void getMebOrderDetails(String id, EPCallBack<JSONObject> callBack);

        /**
         * Has the same signature as getMebRefundMoneyDetails in MoblieRefundMoneyContract, and
         * type is passed as a String.
         */
        void getMebRefundMoneyDetails(String orderId, String type, EPCallBack<JSONObject> callBack);

        /**
         * Cancel and delete both take the order id as a String, while MyOderDetailContract uses an
         * int id for its order operations.
         */
        void getMemberOrderCancle(String id, EPCallBack<JSONObject> callBack);

        void getMebOrderDelete(String id, EPCallBack<JSONObject> callBack);
    }

    public interface MemberOderDetailView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showOrder(MyMemberOrderDetialsDto myMemberOrderDetialsDto);

        /**
         * Pairs the refund DTO with the refund type String in one call.
         */
        void showSuccessInfo(MoblieMemberRefundMoneyDto moblieMemberRefundMoneyDto,String type);
    }

    public interface MemberOderDetailPresenter {
        void getMebOrderDetails(String id);

        void getMebRefundMoneyDetails(String orderId, String type);

        void getMemberOrderCancle(String id);

        void getMebOrderDelete(String id);
    }
}
