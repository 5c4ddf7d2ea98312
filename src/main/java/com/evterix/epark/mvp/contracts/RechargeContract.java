/*
 * Declares roles for recharging an account through two request forms. The model takes a prepared
 * body string for each, and WeChat payment data reaches the view as a WXDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class RechargeContract {

    public interface RechargeModel {
        void recharge(String body,EPCallBack<JSONObject> ePCallBack);

        void recharge2(String body,EPCallBack<JSONObject> ePCallBack);
    }

    public interface RechargePresenter {
        /**
         * The presenter takes memo and an int rechargemoney, and recharge2 takes an orderNo, but
         * both model calls accept one body string, so the presenter builds those bodies.
         */
        void recharge(String memo,int rechargemoney);

        void recharge2(String orderNo);
    }

    public interface RechargeView {
        void showProgress();
        void hideProgress();
        void showErrorMsg(String msg);
        void showInfo(String msg);
        void showWX(WXDto wxDto);
    }

}
