/*
 * Declares roles for scan-to-pay: looking up a merchant by id, creating a merchant order from a
 * memo, and paying from balance by orderNo. Model methods answer through an EPCallBack of
 * JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ScanPayDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class ScanPayContract {

    public interface ScanPayModel {
        void merchantOder(String memo, EPCallBack<JSONObject> ePCallBack);

        void merchant(String merchantId, EPCallBack<JSONObject> ePCallBack);

        void payWithBalance(String orderNo, EPCallBack<JSONObject> ePCallBack);
    }

    public interface ScanPayPresenter {
        void merchantOder(String memo);

        void merchant(String id);

        void payWithBalance(String orderNo);
    }

    public interface ScanPayView {
        void showProgress();
        void hideProgress();
        void showInfo(String balance);
        void showErrorMsg(String msg);
        /**
         * Merchant details arrive as two plain strings, name and address, while the created order
         * arrives as a ScanPayDto.
         */
        void showMerchantInfo(String merchantName,String merchantAddr);
        void showMerchantOder(ScanPayDto scanPayDto);
        void showBalance(String balance);
    }

}
