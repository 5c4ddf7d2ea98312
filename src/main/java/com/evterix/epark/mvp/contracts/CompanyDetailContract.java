/*
 * Defines the roles for showing a company's details by id and for sending a request tied to that
 * company. The model methods add an EPCallBack<JSONObject> to the presenter's arguments. The view
 * gets the loaded CompanyDetailDto or a message.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class CompanyDetailContract {
    public interface CompanyDetailView {
        void showInfo(String msg);

        void showDetail(CompanyDetailDto detail);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyDetailPresenter {
        void getCompanyInfo(String id);

        void sendShowApply(String id);
    }

    public interface CompanyDetailModel {
        void getCompanyInfo(String id, EPCallBack<JSONObject> callBack);

        /**
         * The parameter is named companyId here but id on the presenter; on both it is a plain
         * String.
         */
        void sendShowApply(String companyId, EPCallBack<JSONObject> callBack);

    }

}
