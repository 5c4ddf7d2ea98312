/*
 * Sends meeting-share, recent-contact, invite, invite-list and delete requests through
 * MyVisitorModel and passes the results to MyVisitorView. Each reply's code is compared with
 * Constans.CODE before any data reaches the view. Handling of other replies varies: getMeetShare
 * and getRecentContacts make no view call for a different code, and only deleteInvistor shows the
 * fixed literal when code is absent. Only addMeetingInvite and listMeetingInvite show and hide
 * progress. Every onFaild picks Constans.ERROR_MSG or Constans.NET_ERROR from
 * NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.VisitorDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyVisitorContract;
import com.evterix.epark.mvp.models.MyVisitorModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVisitorPresenter implements MyVisitorContract.MyVisitorPresenter {
    private MyVisitorContract.MyVisitorView myVisitorView;
    private MyVisitorModel myVisitorModel;

    public MyVisitorPresenter(MyVisitorContract.MyVisitorView myVisitorView) {
        this.myVisitorView = myVisitorView;
        this.myVisitorModel = new MyVisitorModel();
    }

    @Override
    public void getMeetShare(String token) {
        myVisitorModel.getMeetShare(token, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject data = jsonObject.getJSONObject("data");
                            // title, content, urlPath and inviteXcxUrl are required, so any one
                            // missing sends control to the catch and nothing is shown.
                            String title = data.getString("title");
                            String content = data.getString("content");
                            String urlPath = data.getString("urlPath");
                            String inviteXcxUrl = data.getString("inviteXcxUrl");
                            // shareImg is optional; it stays an empty string when the key is
                            // absent, so showMsg always receives five strings.
                            String shareImg = "";
                            if (data.has("shareImg")){
                                shareImg = data.getString("shareImg");
                            }


                            myVisitorView.showMsg(title,content,urlPath,inviteXcxUrl,shareImg);

                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged and the view is left unchanged.
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()){
                    myVisitorView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    myVisitorView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void getRecentContacts(String json) {
        myVisitorModel.getRecentContacts(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        // No else branch here, so a reply with a different code is silently
                        // dropped.
                        if (Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            List<WorkerChildBean> list = JsonUtils.parseJsonToList(data,
                                    new TypeToken<List<WorkerChildBean>>() {
                                    }.getType());
                            myVisitorView.showRecent(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()){
                    myVisitorView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    myVisitorView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void addMeetingInvite(String json) {
        // Progress is shown before the invite is sent and hidden first in both callbacks.
        myVisitorView.showProgress();

        myVisitorModel.addMeetingInvite(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                myVisitorView.hideProgress();

                // A reply without code leaves progress hidden and shows no message.
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        // A successful invite carries no data; a fixed literal confirmation goes
                        // to showInfo instead.
                        if (Constans.CODE.equals(code)){
                            myVisitorView.showInfo("成功发送邀请");
                        }else {
                            String msg = jsonObject.getString("msg");
                            myVisitorView.showErrorMsg(msg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String error) {
                myVisitorView.hideProgress();

                if (NetWorkManager.isConnection()){
                    myVisitorView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    myVisitorView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

    @Override
    public void listMeetingInvite(int workId) {
        myVisitorView.showProgress();
        myVisitorModel.listMeetingInvite(workId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myVisitorView.hideProgress();
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // data is reparsed as a JSON array of VisitorDto items for showList.
                            List<VisitorDto> list = JsonUtils.parseJsonToList(data,
                                    new TypeToken<List<VisitorDto>>(){
                                    }.getType());
                            myVisitorView.showList(list);
                        }else {
                            String msg = jsonObject.getString("msg");
                            myVisitorView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFaild(String error) {
                myVisitorView.hideProgress();

                if (NetWorkManager.isConnection()){
                    myVisitorView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    myVisitorView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }


    @Override
    public void deleteInvistor(int invistorId) {
        myVisitorModel.deleteInvistor(invistorId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            myVisitorView.showDelete();
                        }else {
                            String msg = jsonObject.getString("msg");
                            myVisitorView.showErrorMsg(msg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Only this method shows the literal when the reply has no code key; the
                    // others in this class make no view call in that case.
                    myVisitorView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()){
                    myVisitorView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    myVisitorView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }
}
