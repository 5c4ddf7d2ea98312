/*
 * Lines up four Presenter methods with four Model methods of the same names, the Model adding an
 * EPCallBack<JSONObject>, while the View shows a refund DTO, success and error messages and
 * progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.EPCarRefundMoneyDto;
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MoblieRefundMoneyContract {
    public interface MoblieRefundMoneyModel {

        /**
         * The empty default body means a Model that does not override it never invokes the
         * callback, so a caller waiting on it gets no reply.
         */
        default void getCarRefundMoneyDetails(String orderId, String exitDate, EPCallBack<JSONObject> callBack) {}

        void getMebRefundMoneyDetails(String orderId, String type, EPCallBack<JSONObject> callBack);

        void postRefundMoneyData(String id, EPCallBack<JSONObject> callBack);

        void cancleRefundMoneyDetails(String id, EPCallBack<JSONObject> callBack);

    }

    public interface MoblieRefundMoneyView {
        void showInfo(MoblieMemberRefundMoneyDto moblieMemberRefundMoneyDto);

        void showRefundSuccess(String msg);

        void showProgress();

        void hideProgress();

        void showErrorMsg(String msg);

        void showSuccess(String msg);

        /**
         * Does nothing unless overridden, so a View can skip car-space refund details.
         */
        default void showCarSpaceInfo(EPCarRefundMoneyDto epCarRefundMoneyDto) {}
    }

    /**
     * Uses the MoblieMemberRefundMoney prefix, unlike the MoblieRefundMoney prefix of the Model
     * and View beside it.
     */
    public interface MoblieMemberRefundMoneyPresenter {

        /**
         * Empty by default as well, so it forwards nothing unless a Presenter overrides it.
         */
        default void getCarRefundMoneyDetails(String orderId, String exitDate) {}

        void getMebRefundMoneyDetails(String orderId, String type);

        void postRefundMoneyData(String id);

        void cancleRefundMoneyDetails(String id);
    }
}
