/*
 * Declares the view, presenter and model for a card order's details, its interest list and refund
 * details. The presenter takes string arguments, and the model takes the same ones plus an
 * EPCallBack<JSONObject>. The view receives typed DTOs: one order DTO, a list of interest DTOs,
 * and a refund DTO paired with a type string.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberDetialsInterestDto;
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.bean.MyMemberOrderDetialsDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class SitCardListDetialsContract {

    public interface SitCardListDetialsView{
        void showInfo(MyMemberOrderDetialsDto m);
        void showInterestList(List<MemberDetialsInterestDto> m);
        /**
         * Receives both the refund DTO and the refund type string together.
         */
        void showSuccessInfo(MoblieMemberRefundMoneyDto refundMoneyDto,String type);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SitCardListDetialsPresenter{
        /**
         * getMebOrderDetails and memberInterest each take one unnamed string. The model methods
         * with the same names take a string in the same position, ahead of the callback.
         */
        void getMebOrderDetails(String s);
        void memberInterest(String s);
        /**
         * orderId comes before type here and in the model method, so the two strings must not be
         * swapped.
         */
        void getMebRefundMoneyDetails(String orderId,String type);
    }

    public interface SitCardListDetialsModel{
        void getMebOrderDetails(String s, EPCallBack<JSONObject> callback);
        void memberInterest(String s,EPCallBack<JSONObject> callback);
        void getMebRefundMoneyDetails(String orderId,String type,EPCallBack<JSONObject> callback);
    }
}
