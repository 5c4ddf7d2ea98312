/*
 * Defines the roles for loading company information by user id. The model takes the same id plus
 * an EPCallBack<JSONObject>, and the view can receive either a plain message or a
 * CompanyDetailDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class CompanyBelongContract {
    public interface CompanyBelongView {
        void showInfo(String msg);

        void showDetail(CompanyDetailDto dto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyBelongPresenter {
        /**
         * The only request here, keyed by a user id and not a company id.
         */
        void companyInfo(String userId);
    }

    public interface CompanyBelongModel {
        void companyInfo(String userId, EPCallBack<JSONObject> callBack);
    }

}
