/*
 * Defines the roles for loading one CompanyManagerTeamDto. Neither request takes data, apart from
 * the model's EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyManagerTeamDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class CompanyManagerTeamContract {

    public interface CompanyManagerTeamView {
        void showInfo(String msg);
        void showResult(CompanyManagerTeamDto teamDto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagerTeamPresenter {
       /**
        * Has no parameters, so which team is loaded is decided by the implementing code.
        */
       void getTeamInfo();
    }

    public interface CompanyManagerTeamModel {
        void getTeamInfo(EPCallBack<JSONObject> call);
    }
}
