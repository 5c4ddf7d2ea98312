/*
 * Defines the roles for loading users of a company found by its name. The model repeats
 * companyName and adds an EPCallBack<JSONObject>, and the view receives ApplyUserDto entries.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyTeamContract {
    public interface CompanyTeamView {
        void showInfo(String msg);

        /**
         * The parameter is named imgUrl, but it holds ApplyUserDto objects, not url strings.
         */
        void showList(List<ApplyUserDto> imgUrl);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyTeamPresenter {
        /**
         * Keyed by the company name as a String, not by an id.
         */
        void getUserAvatar(String companyName);
    }

    public interface CompanyTeamModel {
        void getUserAvatar(String companyName, EPCallBack<JSONObject> callBack);
    }

}
