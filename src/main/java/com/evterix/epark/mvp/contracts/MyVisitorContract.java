/*
 * Lines up the Presenter's five methods with the Model's by name and leading arguments, the Model
 * adding an EPCallBack<JSONObject>, while the View receives visitor and recent-contact lists, a
 * delete notice, share details, messages and progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.VisitorDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyVisitorContract {
    public interface MyVisitorModel {
        void listMeetingInvite(int page, EPCallBack<JSONObject> callBack);

        void getMeetShare(String id, EPCallBack<JSONObject> callBack);

        /**
         * deleteInvistor takes an int id, while getMeetShare takes its id as a String.
         */
        void deleteInvistor(int id, EPCallBack<JSONObject> callBack);

        void addMeetingInvite(String body_json, EPCallBack<JSONObject> callBack);

        void getRecentContacts(String query, EPCallBack<JSONObject> callBack);
    }

    public interface MyVisitorView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showList(List<VisitorDto> list);

        void showDelete();

        void showRecent(List<WorkerChildBean> workerChildBeans);

        void showProgress();

        void hideProgress();

        /**
         * All five details are Strings passed in this order, so the compiler cannot catch two
         * swapped arguments.
         */
        void showMsg(String image, String msg, String url, String reason, String type);
    }

    public interface MyVisitorPresenter {
        void listMeetingInvite(int page);

        void getMeetShare(String id);

        void deleteInvistor(int id);

        void addMeetingInvite(String body_json);

        void getRecentContacts(String query);
    }

}
