/*
 * Defines the roles for previewing and changing member permissions. It changes permissions in bulk
 * from JSON, reads door access for a user id and card number, and changes one user's permissions
 * with JSON. Each model method adds an EPCallBack<JSONObject>. The view receives the permission
 * list with a type and an id string.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagerPerssionPreviewContract {
    public interface CompanyManagerPerssionPreviewView {
        void showInfo(String msg);

        /**
         * Besides the MemberChildDto list, this call carries the type and id as plain Strings.
         */
        void showPerList(String type, String id, List<MemberChildDto> allDto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagerPerssionPreviewPresenter {
        void batchChangePermission(String json);
        void getUserDoorAuth(String userId, String cardNo);
        void changePermission(String userId, String json);
    }

    public interface CompanyManagerPerssionPreviewModel {
        void batchChangePermission(String json, EPCallBack<JSONObject> call);
        /**
         * Door access is looked up by both userId and cardNo, while changePermission needs only
         * userId.
         */
        void getUserDoorAuth(String userId, String cardNo, EPCallBack<JSONObject> call);
        void changePermission(String userId, String json, EPCallBack<JSONObject> call);
    }

}
