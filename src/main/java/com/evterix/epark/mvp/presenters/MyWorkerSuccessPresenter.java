/*
 * Fetches one page of meeting invites for a MyWorkerSuccessView through a MyWorkerSuccessModel
 * created in the constructor. The asynchronous reply is matched against Constans.CODE. A match
 * parses "data" into WorkerChildBean items and passes them to showRecent; any other code shows the
 * server's "msg". No progress indicator is shown before the request, yet a transport failure calls
 * hideProgress before showing a connectivity-based Constans message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyWorkerSuccessContract;
import com.evterix.epark.mvp.models.MyWorkerSuccessModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkerSuccessPresenter implements MyWorkerSuccessContract.MyWorkerSuccessPresenter {
    private MyWorkerSuccessContract.MyWorkerSuccessView successView;
    private MyWorkerSuccessModel successModel;
    public MyWorkerSuccessPresenter(MyWorkerSuccessContract.MyWorkerSuccessView successView) {
        this.successView = successView;
        successModel = new MyWorkerSuccessModel();
    }

    @Override
    public void listMeetingInvite(int currentPage) {
        successModel.listMeetingInvite(currentPage, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A reply with no "code" field produces no view call at all.
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String dataList = jsonObject.getString("data");
                            // The anonymous TypeToken subclass keeps List<WorkerChildBean> as the
                            // target type at runtime for Gson.
                            List<WorkerChildBean> childBean = JsonUtils.parseJsonToList(dataList, new TypeToken<List<WorkerChildBean>>() {
                            }.getType());
                            successView.showRecent(childBean);
                        } else {
                            String msg = jsonObject.getString("msg");
                            successView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String errMsg) {
                // hideProgress is called here even though listMeetingInvite never calls
                // showProgress, so the view must tolerate hiding an indicator it may not be
                // showing.
                successView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    successView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    successView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
