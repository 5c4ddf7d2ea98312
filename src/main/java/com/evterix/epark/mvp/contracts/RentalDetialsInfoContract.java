/*
 * Declares roles for loading a change report by int id and submitting a change as a reformDto
 * string. The model answers through an EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.RentalDetialsDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class RentalDetialsInfoContract {

    public interface RentalDetialsModel {
        void getChangeReport(int id,EPCallBack<JSONObject> ePCallBack);

        void changeReport(String reformDto,EPCallBack<JSONObject> ePCallBack);
    }

    public interface RentalDetialsPresenter {
        void getChangeReport(int id);

        void changeReport(String reformDto);
    }

    public interface RentalDetialsView {
        void showProgress();
        void hideProgress();
        /**
         * Unlike the other contracts, showInfo here takes a RentalDetialsDto, and text outcomes
         * use showSuccess and showErrorMsg instead.
         */
        void showInfo(RentalDetialsDto rentalDetialsDto);
        void showErrorMsg(String msg);
        void showSuccess(String msg);
    }

}
