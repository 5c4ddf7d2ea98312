/*
 * Drives the department colleague list and the meeting-invite action for a MyWorkMateView. Each
 * call shows the view's progress indicator and hands the request to a MyWorkMateModel built in the
 * constructor. The asynchronous callback then hides the progress indicator before it routes the
 * reply. A reply's "code" field is compared with Constans.CODE: a match passes the result to the
 * view, and any other code shows the server's "msg". A transport failure shows one of two Constans
 * messages, chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyWorkMateContract;
import com.evterix.epark.mvp.models.MyWorkMateModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkMatePresenter implements MyWorkMateContract.MyWorkMatePresenter {

    /**
     * Created once per presenter and reused, so every request from this presenter goes through the
     * same model instance.
     */
    private MyWorkMateModel myWorkMateModel;
    private MyWorkMateContract.MyWorkMateView myWorkMateView;

    public MyWorkMatePresenter(MyWorkMateContract.MyWorkMateView myWorkMateView) {
        this.myWorkMateView = myWorkMateView;
        myWorkMateModel = new MyWorkMateModel();
    }

    @Override
    public void listCompanyUser(int departmentID) {
        myWorkMateView.showProgress();
        myWorkMateModel.listCompanyUser(departmentID, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myWorkMateView.hideProgress();
                // A reply with no "code" field only hides progress; the view gets no list and no
                // message.
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String dataList = jsonObject.getString("data");
                            // The anonymous TypeToken subclass keeps the element type
                            // AddInvitorDto at runtime, which Gson needs because
                            // List<AddInvitorDto> is erased.
                            List<AddInvitorDto> userList = JsonUtils.parseJsonToList(dataList, new TypeToken<List<AddInvitorDto>>() {
                            }.getType());
                            myWorkMateView.showList(userList);
                        } else {
                            // getString throws JSONException when "msg" is absent; the catch below
                            // only prints it, so the view shows nothing for that reply.
                            String msg = jsonObject.getString("msg");
                            myWorkMateView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String errMsg) {
                myWorkMateView.hideProgress();
                // errMsg is not shown: with a connection the generic Constans.ERROR_MSG appears,
                // without one Constans.NET_ERROR appears.
                if (NetWorkManager.isConnection()) {
                    myWorkMateView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myWorkMateView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void addMeetingInvite(String json) {
        myWorkMateView.showProgress();
        myWorkMateModel.addMeetingInvite(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myWorkMateView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // This endpoint returns no data the view needs, so a match only
                            // produces a fixed confirmation text.
                            myWorkMateView.showInfo("添加成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            myWorkMateView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String errMsg) {
                myWorkMateView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myWorkMateView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myWorkMateView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
