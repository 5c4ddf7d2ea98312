/*
 * Declares the roles for company department management: creating a department from JSON, loading
 * the full department tree, and loading the departments for one id. Each model method repeats the
 * presenter's arguments and adds an EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyManagerMemberDepartDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagerMemberDepartContract {
    public interface CompanyManagerMemberDepartView {
        void showInfo(String msg);
        /**
         * Receives an int department number, separate from the department list that showList
         * delivers.
         */
        void showCreate(int deptNo);
        void showList(List<CompanyManagerMemberDepartDto> list);
        void showProgress();
        void showErrorMsg(String msg);
        void hideProgress();

    }

    public interface CompanyManagerMemberDepartPresenter {
        void createDepart(String json);
        void getCompanyDepartTree();
        /**
         * Unlike getCompanyDepartTree, which takes no arguments, this request is keyed by an id.
         */
        void companyDepts(String id);
    }

    public interface CompanyManagerMemberDepartModel {
        void createDepart(String json, EPCallBack<JSONObject> callBack);
        void getCompanyDepartTree(EPCallBack<JSONObject> callBack);
        void companyDepts(String id, EPCallBack<JSONObject> callBack);
    }



}
