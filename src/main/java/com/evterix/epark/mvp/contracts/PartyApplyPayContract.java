/*
 * Declares roles for paying a party fee. They cover loading the user's account info, fetching
 * payment parameters for an int payType and an orderNo, and paying from balance by orderNo. Every
 * model method answers through an EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class PartyApplyPayContract {

    public interface PartyApplyPayModel {
        void getUserAccountInfo(EPCallBack<JSONObject> ePCallBack);

        void getPayParam(int payType, String orderNo,EPCallBack<JSONObject> ePCallBack);
        void payWithBalance(String orderNo, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyApplyPayPresenter {
        void getUserAccountInfo();

        void getPayParam(int payType, String orderNo);

        void payWithBalance(String orderNo);
    }

    public interface PartyApplyPayView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);

        /**
         * Account info reaches the view already converted to a UserAccountInfoDto.
         */
        void showUserAccountInfo(UserAccountInfoDto userAccountInfoDto);

        /**
         * WeChat parameters arrive as a WXDto, but the Alipay route receives the raw payParam
         * string, so the two pay types reach the view in different forms.
         */
        void showWX(WXDto wxDto);
        void showAli(String payParam);
    }

}
