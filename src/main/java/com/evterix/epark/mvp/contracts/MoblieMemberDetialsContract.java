/*
 * Defines four Model requests, each keyed by an attr String and answering through an
 * EPCallBack<JSONObject>, mirrored one-to-one by Presenter methods without the callback, while the
 * View receives a booking DTO, interest and discount lists, errors and progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberBookInfoDto;
import com.evterix.epark.bean.MemberDetialsDiscountDto;
import com.evterix.epark.bean.MemberDetialsInterestDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MoblieMemberDetialsContract {
    public interface MoblieMemberDetialsModel {
        void memberPreBooking(String attr, EPCallBack<JSONObject> callBack);

        void memberInterest(String attr, EPCallBack<JSONObject> callBack);

        /**
         * type is a plain String, so this signature places no limit on its values.
         */
        void memberDiscount(String attr, String type, EPCallBack<JSONObject> callBack);

        /**
         * Takes the same attr and type as memberDiscount, plus smpile.
         */
        void memberSmpileDiscount(String attr, String type, String smpile, EPCallBack<JSONObject> callBack);

    }

    public interface MoblieMemberDetialsView {
        void showMemberBookInfo(MemberBookInfoDto memberBookInfoDto);

        void showInterestList(List<MemberDetialsInterestDto> list);

        void showDisCountList(List<MemberDetialsDiscountDto> list);

        /**
         * Takes the same List<MemberDetialsDiscountDto> type as showDisCountList, so the compiler
         * cannot tell the two apart and the caller must pick the right one.
         */
        void showSimpleDisCountList(List<MemberDetialsDiscountDto> list);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    public interface MoblieMemberDetialsPresenter {
        void memberPreBooking(String attr);

        void memberInterest(String attr);

        void memberDiscount(String attr, String type);

        void memberSmpileDiscount(String attr, String type, String smpile);
    }
}
