/*
 * Routes getEmployee, getEmployeeTree and addMeetingInvite from Presenter to Model, which replies
 * as JSON via EPCallBack, while the View receives either grouped WorkerGroupBean rows or a flat
 * WorkerChildBean list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyWorkerContract {
    public interface MyWorkerModel {
        void getEmployee(String url, EPCallBack<JSONObject> callBack);

        /**
         * Takes a staff String rather than the url that getEmployee takes.
         */
        void getEmployeeTree(String staff, EPCallBack<JSONObject> callBack);

        void addMeetingInvite(String body_json, EPCallBack<JSONObject> callBack);
    }

    public interface MyWorkerView {

        void showInfo(String result);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showList(List<WorkerGroupBean> workerGroupBeans);
        /**
         * Its parameter is named workerGroupBeans but holds WorkerChildBean items.
         */
        void showListGrid(List<WorkerChildBean> workerGroupBeans);
    }

    public interface MyWorkerPresenter {

        void getEmployee(String url);

        void getEmployeeTree(String staff);

        void addMeetingInvite(String body_json);
    }
}
