/*
 * Defines the roles for loading a company's member tree. The presenter request and the model
 * request take no data, only the model's EPCallBack<JSONObject>. The view receives grouped
 * members, a member count and two flags in one call.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UserCount;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagerMemberContract {
    public interface CompanyManagerMemberView {
        void showInfo(String msg);

        //数据，成员数量，是否可以搜索，是否为管理员
        void showList(List<WorkerGroupBean> dto, UserCount c, boolean isSearch, boolean isManager);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();
    }

    public interface CompanyManagerMemberPresenter {
        /**
         * Takes no arguments, so the choice of company is made by the implementing code and not
         * passed in here.
         */
        void getCompanyTree();
    }

    public interface CompanyManagerMemberModel {
        void getCompanyTree(EPCallBack<JSONObject> callBack);
    }
}
