package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.bean.MyMemberOrderDetialsDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

/**
 * The inner interfaces are named MemberOderDetail*, not after the outer class.
 */
public class MyMemberOrderDetialsContract {
    public interface MemberOderDetailModel {
        void getMebOrderDetails(String id, EPCallBack<JSONObject> callBack);

        /**
         * Has the same signature as getMebRefundMoneyDetails in MoblieRefundMoneyContract, and
         * money is passed as a String.
         */
        void getMebRefundMoneyDetails(String id, String money, EPCallBack<JSONObject> callBack);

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
         * Pairs the refund DTO with a url String in one call.
         */
        void showSuccessInfo(MoblieMemberRefundMoneyDto moblieMemberRefundMoneyDto,String url);
    }

    public interface MemberOderDetailPresenter {
        void getMebOrderDetails(String id);

        void getMebRefundMoneyDetails(String id, String money);

        void getMemberOrderCancle(String id);

        void getMebOrderDelete(String id);
    }
}
