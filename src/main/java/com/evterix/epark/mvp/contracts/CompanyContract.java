/*
 * Defines the view, presenter and model for a paged company list fetched by an id. The model
 * mirrors the presenter's request with an added EPCallBack<JSONObject>, and the view receives
 * CompanyListDto rows.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyContract {
    public interface CompanyView {
        void showInfo(String msg);

        void showList(List<CompanyListDto> list);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyPresenter {
        /**
         * The shown code sets no starting page and no range for pageNo and size.
         */
        void getCompanyList(String id, int pageNo, int size);
    }

    public interface CompanyModel {
        void getCompanyList(String id, int pageNo, int size, EPCallBack<JSONObject> callBack);
    }

}
