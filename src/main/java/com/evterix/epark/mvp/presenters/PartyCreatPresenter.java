/*
 * Backs the activity-creation screen: it loads booking types and pre-creation data, uploads an
 * image, saves the activity, submits it for review, and reads and accepts a protocol. Every method
 * makes one call on PartyCreatModel and routes the reply through the same checks. A code equal to
 * Constans.CODE means success, and the data field is passed on as a string, a DTO or a DTO list;
 * any other code shows the server's msg. Most methods show progress before the call and hide it
 * first in each callback, but getProtocol and protocol touch no progress indicator.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartyCreateBeforeDto;
import com.evterix.epark.bean.PartyTypeDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyCreatContract;
import com.evterix.epark.mvp.models.PartyCreatModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 派对  创建活动 Presenter
 */
public class PartyCreatPresenter implements PartyCreatContract.PartyCreatPresenter {

    /**
     * Both fields are set once in the constructor, and all seven request methods share this model
     * and report to this single view.
     */
    private PartyCreatContract.PartyCreatView partyCreatView;
    private PartyCreatModel partyCreatModel;

    public PartyCreatPresenter(PartyCreatContract.PartyCreatView view) {
        this.partyCreatView = view;
        this.partyCreatModel = new PartyCreatModel();
    }

    /**
     * isParking goes to the model unchanged. On success, data is treated as a JSON array string
     * and parsed into a PartyTypeDto list for showTypeList.
     */
    @Override
    public void getBookType(String isParking) {
        partyCreatView.showProgress();
        partyCreatModel.getBookType(isParking, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                partyCreatView.hideProgress();
                if (result.has("code")){
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){

                            String dataList = result.getString("data");
                            // The TypeToken subclass carries the element type List<PartyTypeDto>
                            // through erasure so that JsonUtils can build typed elements.
                            List<PartyTypeDto> dataBean = JsonUtils.parseJsonToList(dataList, new TypeToken<List<PartyTypeDto>>() {}.getType());
                            partyCreatView.showTypeList(dataBean);
                        }else{
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // In this method a reply without a code shows Constans.ERROR_MSG.
                    // createActivity, submitVerify, getPartybefore, getProtocol and protocol show
                    // the fixed network-error text instead.
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }
            }

            @Override
            public void onFaild(String failReason) {
                partyCreatView.hideProgress();
                if (NetWorkManager.isConnection()){
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }
            }


        });
    }

    /**
     * body is an already built multipart part, and the returned data string is handed to
     * showImgUrl as is.
     */
    @Override
    public void upload(MultipartBody.Part body) {
        partyCreatView.showProgress();
        partyCreatModel.upload(body,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                partyCreatView.hideProgress();
                // This method has no else branch, so a reply lacking a code field only hides the
                // progress.
                if (result.has("code")){
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = result.getString("data");

                            partyCreatView.showImgUrl(data);
                        }else{
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String failReason) {
                partyCreatView.hideProgress();
                if (NetWorkManager.isConnection()){
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * alljson is forwarded to the model as is. type never reaches the server; it only picks which
     * view method receives the returned data, and it is final so the anonymous callback can read
     * it.
     */
    @Override
    public void createActivity(String alljson, final int type) {
        partyCreatView.showProgress();
        partyCreatModel.createActivity(alljson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                partyCreatView.hideProgress();
                if (result.has("code")){
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = result.getString("data");

                            // Example: type 2 sends data to showSave, while type 1, 3 or any other
                            // value sends the same string to showSaveDetail.
                            if (type==2 ) {
                            partyCreatView.showSave(data);
                            }
                            else
                            {
                                partyCreatView.showSaveDetail(data);
                            }
                        }else{
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    partyCreatView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String failReason) {
                partyCreatView.hideProgress();
                if (NetWorkManager.isConnection()){
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * The success data string goes straight to showCommit without being parsed.
     */
    @Override
    public void submitVerify(String activityId) {
        partyCreatView.showProgress();
        partyCreatModel.submitVerify(activityId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                partyCreatView.hideProgress();
                if (result.has("code")){
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = result.getString("data");
                            partyCreatView.showCommit(data);
                        }else{
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    partyCreatView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String failReason) {
                partyCreatView.hideProgress();
                if (NetWorkManager.isConnection()){
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }
            }

        });
    }

    /**
     * On success, data is bound to PartyCreateBeforeDto through JsonUtils.parseJsonToBean before
     * showBefore is called.
     */
    @Override
    public void getPartybefore(String parkId) {
        partyCreatView.showProgress();
        partyCreatModel.getPartybefore(parkId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                partyCreatView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = result.getString("data");
                            PartyCreateBeforeDto partyCreateBeforeDto = JsonUtils.parseJsonToBean(data,PartyCreateBeforeDto.class);
                            partyCreatView.showBefore(partyCreateBeforeDto);
                        } else {
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    partyCreatView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String failReason) {
                partyCreatView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * No progress is shown for this request, which is why neither callback hides one.
     */
    @Override
    public void getProtocol(String linkType) {
        partyCreatModel.getProtocol(linkType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                if (result.has("code")){

                    // The whole reply is logged through LogUtil before its code is checked,
                    // including replies that later fail.
                    LogUtil.logI("pro = " + result.toString());
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){

                            // title, content and status are all read with getString. If any one is
                            // missing, JSONException is thrown and only printed, and showProtocol
                            // is not called.
                            JSONObject object = result.getJSONObject("data");
                            String title = object.getString("title");
                            String content = object.getString("content");
                            String status = object.getString("status");
                            partyCreatView.showProtocol(title, content, status);
                        }else{
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    partyCreatView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String failReason) {
                // There is no hideProgress call here because getProtocol never showed a progress
                // indicator.
                if (NetWorkManager.isConnection()){
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Only the code of the reply matters here: success calls showProResult with no payload, and
     * data is never read.
     */
    @Override
    public void protocol(String protocolName) {
        partyCreatModel.protocol(protocolName, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){
                            partyCreatView.showProResult();
                        }else{
                            partyCreatView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    partyCreatView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String failReason) {
                if (NetWorkManager.isConnection()){
                    partyCreatView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCreatView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }
}
