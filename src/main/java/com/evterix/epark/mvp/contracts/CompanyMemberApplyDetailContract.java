/*
 * Declares the roles for one member application: loading it by id and accepting it with a JSON
 * body. The model adds an EPCallBack<JSONObject> to each request, and the view shows a single
 * CompanyMemberApplyDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class CompanyMemberApplyDetailContract {

    public interface CompanyMemberApplyDetailView {
        void showInfo(String msg);

        void showDetail(CompanyMemberApplyDto dto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyMemberApplyDetailPresenter {
       void applyDetail(String id);
       /**
        * Accepting takes both the application id and a JSON string, while loading takes only the
        * id.
        */
       void applyDetailAccept(String id,String json);
    }

    public interface CompanyMemberApplyDetailModel {
        void applyDetail(String id,EPCallBack<JSONObject> call);

        void applyDetailAccept(String id,String json,EPCallBack<JSONObject> call);
    }

}
