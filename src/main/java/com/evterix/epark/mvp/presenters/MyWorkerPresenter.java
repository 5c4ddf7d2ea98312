/*
 * Loads employees for a MyWorkerView, either filtered by a pinyin string or as a grouped tree, and
 * sends meeting invites. Every request is forwarded to one MyWorkerModel, and the reply comes back
 * through an EPCallBack whose "code" field is compared with Constans.CODE. The two lookups never
 * touch the progress indicator. Only addMeetingInvite shows progress before its request and hides
 * it in both callbacks. The two lookups also treat a non-matching code differently from the
 * invite: they stay silent, while the invite shows the server's "msg".
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyWorkerContract;
import com.evterix.epark.mvp.models.MyWorkerModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWorkerPresenter implements MyWorkerContract.MyWorkerPresenter {
    /**
     * Receives every result and error produced by this presenter's callbacks.
     */
    private MyWorkerContract.MyWorkerView myWorkerView;
    private MyWorkerModel myWorkerModel;

    public MyWorkerPresenter(MyWorkerContract.MyWorkerView myWorkerView) {
        this.myWorkerView = myWorkerView;
        myWorkerModel = new MyWorkerModel();
    }

    @Override
    public void getEmployee(String pinYin) {
        // No showProgress here, so a caller that shows its own indicator must also hide it.
        myWorkerModel.getEmployee(pinYin, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The else branch below shows a fixed text only when "code" is missing entirely; a
                // present but non-matching code falls through with no view call.
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String dataList = jsonObject.getString("data");
                            // "data" is read as a string and parsed into WorkerChildBean items for
                            // the grid view; the TypeToken subclass carries the generic type past
                            // erasure for Gson.
                            List<WorkerChildBean> childBean = JsonUtils.parseJsonToList(dataList, new TypeToken<List<WorkerChildBean>>() {
                            }.getType());
                            myWorkerView.showListGrid(childBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    myWorkerView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String errMsg) {
                // Connectivity, not errMsg, picks the text: Constans.ERROR_MSG when connected,
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    myWorkerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myWorkerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getEmployeeTree(String tree) {
        myWorkerModel.getEmployeeTree(tree, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String dataList = jsonObject.getString("data");
                            List<WorkerGroupBean> groupList = JsonUtils.parseJsonToList(dataList, new TypeToken<List<WorkerGroupBean>>() {
                            }.getType());
                            // Grouped results go to showList, while getEmployee sends its flat
                            // results to showListGrid.
                            myWorkerView.showList(groupList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    myWorkerView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String errMsg) {
                if (NetWorkManager.isConnection()) {
                    myWorkerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myWorkerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void addMeetingInvite(String json) {
        // Unlike the two lookups, the invite shows progress, so each callback below hides it
        // first.
        myWorkerView.showProgress();
        myWorkerModel.addMeetingInvite(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myWorkerView.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            myWorkerView.showInfo("成功发送邀请");
                        } else {
                            // A non-matching code shows the server's "msg"; if "msg" is absent,
                            // the resulting JSONException is only printed.
                            String msg = jsonObject.getString("msg");
                            myWorkerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String errMsg) {
                myWorkerView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myWorkerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myWorkerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
