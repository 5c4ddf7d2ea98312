/*
 * Defines the roles for listing meters by a contract account code. The presenter has two requests
 * keyed by that code, and the model repeats each with an added EPCallBack<JSONObject>. The view
 * receives MeterListDto rows.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MeterListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class EnergyMeterListContract {
    public interface EnergyMeterLisView {
        void showProgress();

        /**
         * This is the only result callback on the view, which declares no separate company-list
         * method.
         */
        void showList(List<MeterListDto> list);

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface EnergyMeterLisPresenter {
        void getMeterList(String contractAccountCode);

        /**
         * Takes the same contractAccountCode as getMeterList, as a plain String.
         */
        void getCompanyList(String contractAccountCode);
    }

    public interface EnergyMeterLisModel {
        void getMeterList(String contractAccountCode, EPCallBack<JSONObject> callBack);

        void getCompanyList(String contractAccountCode, EPCallBack<JSONObject> callBack);

    }
}
