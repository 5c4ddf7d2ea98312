/*
 * Presents a paged message list and two read actions against one MyInformsModel built in the
 * constructor. msgList and readAllMsg wrap their request in showProgress and hideProgress, while
 * getInformRead runs without a progress indicator. On a non-success code each method passes the
 * server's "msg" text to the view. Request failures are mapped to ERROR_MSG or NET_ERROR by
 * current connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InformDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyInformsContract;
import com.evterix.epark.mvp.models.MyInformsModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInformsPresenter implements MyInformsContract.MyInformsPresenter {
    private MyInformsContract.MyInformsView informsView;
    private MyInformsModel informsModel;

    public MyInformsPresenter(MyInformsContract.MyInformsView informsView) {
        this.informsView = informsView;
        informsModel = new MyInformsModel();
    }

    @Override
    public void msgList(int page,int pageSize) {
        informsView.showProgress();
        informsModel.msgList(page,pageSize,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                informsView.hideProgress();
                // A response missing "code" is reported with a fixed literal, and the method
                // returns before any parsing.
                if (!jsonObject.has("code")){
                    informsView.showErrorMsg("网络错误");
                    return;
                }
                try {
                    String code=jsonObject.getString("code");
                    if (Constans.CODE.equals(code)){
                        JSONObject data=jsonObject.getJSONObject("data");
                        // Items come from data.list and are parsed as InformDto; a missing key
                        // throws and falls to the catch, which reports ERROR_MSG.
                        List<InformDto> list=JsonUtils.parseJsonToList(data.getString("list"),new TypeToken<List<InformDto>>(){}.getType());
                        informsView.showMsgList(list);
                    }else {
                        // getString throws when "msg" is absent. That exception is caught below,
                        // where a generic error is shown to the view.
                        String msg=jsonObject.getString("msg");
                        informsView.showErrorMsg(msg);
                    }
                } catch (JSONException e) {
                    // In msgList, unlike the two read calls below, a parse failure still reaches
                    // the view with ERROR_MSG after the trace is printed.
                    e.printStackTrace();
                    informsView.showErrorMsg(Constans.ERROR_MSG);
                }
            }

            @Override
            public void onFaild(String msg) {
                informsView.hideProgress();
                if (NetWorkManager.isConnection()){
                    informsView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    informsView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getInformRead(int informId, String informType) {
        // No progress is shown for a single read, so neither callback hides it.
        informsModel.getInformRead(informId, informType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A missing "code" ends silently here, while msgList shows an error for the same
                // case.
                if (!jsonObject.has("code")){
                    return;
                }
                try {
                    String code=jsonObject.getString("code");
                    if (Constans.CODE.equals(code)){
                        // showInfo is given an empty string, so the view is only signalled that
                        // the read succeeded.
                        informsView.showInfo("");
                    }else {
                        // If "msg" is absent here, the JSONException is only printed and the view
                        // shows nothing, unlike in msgList.
                        String msg=jsonObject.getString("msg");
                        informsView.showErrorMsg(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(String msg) {
                // Failure handling matches msgList except that there is no progress to hide.
                if (NetWorkManager.isConnection()){
                    informsView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    informsView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void readAllMsg() {
        informsView.showProgress();
        // Marking all as read sends no arguments; success is reported through showReadAll with no
        // data from the response.
        informsModel.readAllMsg(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                informsView.hideProgress();
                // As in getInformRead, a response without "code" leaves the view with progress
                // hidden and no message.
                if (!jsonObject.has("code")){
                    return;
                }
                try {
                    String code=jsonObject.getString("code");
                    if (Constans.CODE.equals(code)){
                        informsView.showReadAll();
                    }else {
                        String msg=jsonObject.getString("msg");
                        informsView.showErrorMsg(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(String msg) {
                informsView.hideProgress();
                if (NetWorkManager.isConnection()){
                    informsView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    informsView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
