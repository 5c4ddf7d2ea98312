/*
 * Declares the roles for a paged print record screen filtered by orderResource. The model adds an
 * EPCallBack<JSONObject> to the presenter's arguments. The view receives the rows, a CompanyTopDto
 * header and a user name together.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyTopDto;
import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyPrintyContract {
    public interface CompanyPrintyView {
        void showInfo(String msg);

        /**
         * The rows, header and userName arrive in one call, so all three update together.
         */
        void showList(List<MyPrintDto> dtos, CompanyTopDto topDto, String userName);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyPrintyPresenter {
        void getCompanyPrintInfo(String orderResource, int pageNo, int pageSize);
    }

    public interface CompanyPrintyModel {
        void getCompanyPrintInfo(String orderResource, int pageNo, int pageSize, EPCallBack<JSONObject> callBack);
    }

}
