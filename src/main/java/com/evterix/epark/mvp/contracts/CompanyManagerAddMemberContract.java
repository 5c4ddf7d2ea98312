/*
 * Defines the roles for adding or editing a company member. It loads existing member details by id
 * and fetches department, certificate and sex option lists in one request. It creates a member
 * from JSON, changes one by id plus JSON, and uploads a single multipart image. Each model method
 * takes an EPCallBack<JSONObject> as its last argument.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.AddMemberCertificateDto;
import com.evterix.epark.bean.AddMemberDepartDto;
import com.evterix.epark.bean.AddMemberSexDto;
import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class CompanyManagerAddMemberContract {
    public interface CompanyManagerMemberAddView {
        void showInfo(String msg);

        void showProgress();

        void showDetail(MemberDetailDto dto);

        /**
         * Delivers three option lists at once, which fits getCertificateDept being a single
         * request with no arguments.
         */
        void showDepart(List<AddMemberDepartDto> dto, List<AddMemberCertificateDto> c, List<AddMemberSexDto> s);

        void showErrorMsg(String msg);

        void showImgUrl(String url);

        void hideProgress();
    }

    public interface CompanyManagerMemberAddPresenter {
        void getMemberInfo(String id);

        void getCertificateDept();

        void addMember(String json);

        /**
         * Editing takes both the member id and the JSON body, while addMember takes only JSON.
         */
        void changeMemberInfo(String id, String json);

        void upload(MultipartBody.Part part);
    }

    public interface CompanyManagerMemberAddModel {
        void getMemberInfo(String id, EPCallBack<JSONObject> call);

        void getCertificateDept(EPCallBack<JSONObject> callBack);

        /**
         * The parameter is named id here, although the presenter's addMember names it json; both
         * are Strings.
         */
        void addMember(String id, EPCallBack<JSONObject> callBack);

        void changeMemberInfo(String id, String json, EPCallBack<JSONObject> callBack);

        void upload(MultipartBody.Part part, EPCallBack<JSONObject> callBack);
    }
}
