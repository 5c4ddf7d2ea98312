/*
 * Declares the roles for a paged history of company members. The model takes the presenter's
 * pageNo and size plus an EPCallBack<JSONObject>, and the view receives
 * CompanyManagerMemberHistoryDto rows.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyManagerMemberHistoryDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagerMemberHistoryContract {
    public interface CompanyManagerMemberHistoryView {
        void showInfo(String msg);
        void showList(List<CompanyManagerMemberHistoryDto> dto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagerMemberHistoryPresenter {
       /**
        * pageNo and size pass through unchanged, and the shown code checks neither of them.
        */
       void getHistoryEmp(int pageNo, int size);
    }

    public interface CompanyManagerMemberHistoryModel {
        void getHistoryEmp(int pageNo, int size, EPCallBack<JSONObject> call);
    }

}
