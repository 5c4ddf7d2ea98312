/*
 * Declares the model, presenter and view roles of the NFC card binding screen. Model calls take an
 * EPCallBack of JSONObject in place of a return value, and presenter calls take the same arguments
 * minus that callback.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class NfcBindContract {

    public interface NfcBindModel {
        void checkBindResult(String bindId, EPCallBack<JSONObject> ePCallBack);
        void scanToBindCard(String cardNo, EPCallBack<JSONObject> ePCallBack);
    }

    public interface NfcBindPresenter {
        void checkBindResult(String bindId);
        void scanToBindCard(String cardNo);
    }

    public interface NfcBindView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showErrorMsg(String errorMsg);
        /**
         * A bind check has its own success and failure methods, apart from the general
         * showErrorMsg.
         */
        void showCheckResult(String ret);
        void showCheckResultFail(String msg);
    }

}
