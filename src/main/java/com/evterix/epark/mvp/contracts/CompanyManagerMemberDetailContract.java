/*
 * Defines the roles for a single member's detail screen. It loads a member by id, deletes one,
 * activates one, and sets admin status with a flag, a sub-company id and an internal user id. Each
 * model method adds an EPCallBack<JSONObject> to the presenter's arguments. The view gets a
 * separate showUpAdmin message callback alongside showInfo.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class CompanyManagerMemberDetailContract {
    public interface CompanyManagerMemberDetailView {
        void showInfo(String msg);
        void showUpAdmin(String msg);
        void showDetail(MemberDetailDto dto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagerMemberDetailPresenter {
        /**
         * One method carries the isAdmin flag together with both ids it applies to. The view
         * reports its outcome through the separate showUpAdmin callback.
         */
        void setUpAdmin(boolean isAdmin, String subCompanyId, String internalUserId);

        void getMemberInfo(String id);
        /**
         * deleteMember and activationMember both take only a member id, the same key that
         * getMemberInfo uses.
         */
        void deleteMember(String  id);
        void activationMember(String id);
    }

    public interface CompanyManagerMemberDetailModel {
        void setUpAdmin(boolean isAdmin, String subCompanyId, String internalUserId, EPCallBack<JSONObject> callBack);

        void getMemberInfo(String id, EPCallBack<JSONObject> call);
        void deleteMember(String  id, EPCallBack<JSONObject> call);
        void activationMember(String id, EPCallBack<JSONObject> call);
    }

}
