/*
 * Declares the roles for searching members by keyword. The model repeats the keyword and adds an
 * EPCallBack<JSONObject>, and the view receives WorkerChildBean results.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagerPerssionSearchContract {

    public interface CompanyManagerPerssionSearchView {
        void showInfo(String msg);
        void showResult(List<WorkerChildBean> dto);
        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagerPerssionSearchPresenter {
        /**
         * The keyword is a raw String, and the shown code sets no minimum length or empty-string
         * rule for it.
         */
        void searchMember(String keyword);
    }

    public interface CompanyManagerPerssionSearchModel {
        void searchMember(String keyword, EPCallBack<JSONObject> call);
    }

}
