/*
 * Drives the notice screens. Each public method shows progress, hands one request to a
 * MyInformModel created in the constructor, and reacts in the callback, which hides progress as
 * its first step. Successful lists are parsed from JSON into DTO lists and handed to the view,
 * while delete and mark-read report a fixed text. Network failures follow one rule in all four
 * methods: if a connection exists, the generic Constans.ERROR_MSG is shown, otherwise
 * Constans.NET_ERROR.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InformDto;
import com.evterix.epark.bean.MyInFormDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyInformContract;
import com.evterix.epark.mvp.models.MyInformModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for notices: a paged list, delete, mark-read and the message list. Except for delete, a
 * non-success code is dropped with no message to the view, unlike MyGuidePresenter.
 */
public class MyInformPresenter implements MyInformContract.MyInformPresenter {
    private MyInformContract.MyInformView myInformView;
    private MyInformModel myInformModel;

    public MyInformPresenter(MyInformContract.MyInformView myInformView) {
        this.myInformView = myInformView;
        myInformModel = new MyInformModel();
    }

    @Override
    public void getInform(int page, int pageSize) {
        // Progress shown here is hidden as the first step of whichever callback method the model
        // invokes, so a callback that never fires leaves it showing.
        myInformView.showProgress();
        myInformModel.getInform(page, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myInformView.hideProgress();
                // A response lacking "code" is treated like a non-success one: progress is hidden
                // and nothing else reaches the view.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // The page's items sit under data.list, not directly under data.
                            // Without either key, JSONException is thrown and only printed,
                            // leaving the view without a list.
                            List<InformDto> data = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List<InformDto>>() {
                            }.getType());
                            myInformView.showList(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myInformView.hideProgress();
                // Connectivity is checked when the failure arrives, and the failure text msg is
                // ignored. The view gets ERROR_MSG while online and NET_ERROR while offline.
                if (NetWorkManager.isConnection()){
                    myInformView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myInformView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Takes the notice id and type as given and forwards them unchanged to the model.
     */
    @Override
    public void getInformDelete(int informId, String informType) {
        myInformView.showProgress();
        myInformModel.getInformDelete(informId, informType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myInformView.hideProgress();
                // On delete, a missing "code" or a JSONException still leaves the view without any
                // message after progress is hidden.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The view receives a fixed literal text rather than any message from
                            // the server response.
                            myInformView.showDelete("删除成功");
                        } else {
                            myInformView.showErrorMsg(Constans.ERROR_MSG);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myInformView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myInformView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myInformView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getInformRead(int informId, String informType) {
        myInformView.showProgress();
        myInformModel.getInformRead(informId, informType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myInformView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // Mark-read needs no payload from the response; only the code decides
                        // whether showRead is called with its fixed text.
                        if (Constans.CODE.equals(code)) {
                            myInformView.showRead("已读");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myInformView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myInformView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myInformView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMsgList() {
        myInformView.showProgress();
        myInformModel.getMsgList(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myInformView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Here the array sits directly under "data", not under data.list as in
                            // getInform, and is parsed into MyInFormDto items rather than
                            // InformDto.
                            List<MyInFormDto> data=JsonUtils.parseJsonToList(jsonObject.getString("data"),new TypeToken<List<MyInFormDto>>(){}.getType());
                            myInformView.showMsgList(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myInformView.hideProgress();
                if (NetWorkManager.isConnection()){
                    myInformView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    myInformView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
