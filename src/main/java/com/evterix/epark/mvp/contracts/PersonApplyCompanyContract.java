/*
 * Declares roles for searching companies by keyword and applying to one by id. Model methods
 * answer through an EPCallBack of JSONObject, and presenter methods take the same arguments
 * without it.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ApplyCompanyListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PersonApplyCompanyContract {

    public interface PersonApplyCompanyModel {
        void applyCompanyList(String keyWord,EPCallBack<JSONObject> ePCallBack);

        void applyCompany(String id, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PersonApplyCompanyPresenter {
        void applyCompanyList(String keyWord);

        void applyCompany(String id);
    }

    public interface PersonApplyCompanyView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showErrorMsg(String msg);
        /**
         * Only search results have a dedicated method, so the outcome of applyCompany can reach
         * the view only through showInfo or showErrorMsg.
         */
        void showList(List<ApplyCompanyListDto>  applyCompanyListDtos);
    }

}
