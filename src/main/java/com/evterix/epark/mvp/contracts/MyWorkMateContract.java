/*
 * Sends addMeetingInvite(id) and listCompanyUser(page) from Presenter to Model, which replies as
 * JSON via EPCallBack, while the View gets a List<AddInvitorDto>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyWorkMateContract {
    public interface MyWorkMateModel {
        /**
         * Takes an id String, whereas addMeetingInvite in MyVisitorContract takes body_json.
         */
        void addMeetingInvite(String id, EPCallBack<JSONObject> callBack);

        void listCompanyUser(int page, EPCallBack<JSONObject> callBack);
    }

    public interface MyWorkMateView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showList(List<AddInvitorDto> list);

        void showProgress();

        void hideProgress();
    }

    public interface MyWorkMatePresenter {
        void addMeetingInvite(String id);

        void listCompanyUser(int page);
    }

}
