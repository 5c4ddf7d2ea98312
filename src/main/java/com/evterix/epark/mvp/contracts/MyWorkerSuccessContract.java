/*
 * Carries one request, listMeetingInvite(page), from Presenter to Model, which replies as JSON via
 * EPCallBack, while the View receives a List<WorkerChildBean> through showRecent.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyWorkerSuccessContract {
    public interface MyWorkerSuccessModel {
        /**
         * Has the same signature as listMeetingInvite in MyVisitorContract.
         */
        void listMeetingInvite(int page, EPCallBack<JSONObject> callBack);
    }

    public interface MyWorkerSuccessView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showRecent(List<WorkerChildBean> workerChildBeans);
    }

    public interface MyWorkerSuccessPresenter {
        void listMeetingInvite(int page);
    }
}
