/*
 * Defines the roles for loading a list of member applications. Neither request takes data, apart
 * from the model's EPCallBack<JSONObject>, and the view receives CompanyMemberApplyDto rows.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyMemberApplyContract {

    public interface CompanyMemberApplyView {
        void showInfo(String msg);
        void showList(List<CompanyMemberApplyDto> dto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyMemberApplyPresenter {
       /**
        * Has no parameters, so which history is loaded is not passed in here.
        */
       void applyManagerHistory();
    }

    public interface CompanyMemberApplyModel {
        void applyManagerHistory(EPCallBack<JSONObject> call);
    }

}
