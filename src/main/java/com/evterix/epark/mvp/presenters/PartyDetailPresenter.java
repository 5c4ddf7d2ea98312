/*
 * Runs the party detail screen. Each public method sends one request through a PartyDetailModel
 * built in the constructor, and an EPCallBack turns the JSON reply into a single call on the view.
 * Every reply is handled the same way. If it has no "code" key, the view gets a fixed literal
 * message. If the code equals Constans.CODE, the method's success call is made. Any other code
 * sends the server's "msg" to showErrorMsg. A failed request reports Constans.ERROR_MSG when a
 * connection exists and Constans.NET_ERROR when none does. Most methods show a progress indicator
 * before the request and hide it first in either callback.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CommentDto;
import com.evterix.epark.bean.PartyDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyDetailContract;
import com.evterix.epark.mvp.models.PartyDetailModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyDetailPresenter implements PartyDetailContract.PartyDetailPresenter {
    /**
     * Receives every result and message from the callbacks. It is set once in the constructor and
     * is the only view this presenter talks to.
     */
    private PartyDetailContract.PartyDetailView partyDetailView;
    /**
     * Created inside the constructor rather than passed in, so each presenter sends its requests
     * through its own model instance.
     */
    private PartyDetailModel partyDetailModel;

    public PartyDetailPresenter(PartyDetailContract.PartyDetailView partyDetailView) {
        this.partyDetailView = partyDetailView;
        partyDetailModel = new PartyDetailModel();
    }

    @Override
    public void getPartyDetails(String id) {
        // Shown before the request starts. Both callbacks hide it before any other view call, so
        // success, server error and failure all dismiss it.
        partyDetailView.showProgress();
        partyDetailModel.getPartyDetails(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                // The "code" key marks a reply in the expected envelope. When it is absent, a
                // fixed literal is shown instead of a server message.
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // The "data" value is read as text and given to
                            // JsonUtils.parseJsonToBean, so the detail object is built by that
                            // helper rather than by org.json.
                            String json = object.getString("data");
                            PartyDetailDto partyDetailDto = JsonUtils.parseJsonToBean(json,PartyDetailDto.class);
                            partyDetailView.showPartyDetail(partyDetailDto);
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                // The error argument is never shown. The message depends only on the connection
                // state when the failure arrives: connected gives Constans.ERROR_MSG, not
                // connected gives Constans.NET_ERROR.
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void createComments(String params) {
        partyDetailView.showProgress();
        // The params string is passed to the model unchanged, and its format is decided there.
        // Progress is handled the same way as in getPartyDetails.
        partyDetailModel.createComments(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Nothing is read from the reply on success. The view gets a fixed
                            // literal confirmation.
                            partyDetailView.showCommentResult("评论成功");
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void activityPraise(String id) {
        // No progress indicator is shown or hidden around this request, unlike most methods in
        // this class, so neither callback calls hideProgress.
        partyDetailModel.activityPraise(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // The "data" value goes to showPraise as raw, unparsed text, so the
                            // view decides how to read it.
                            String json = object.getString("data");
                            partyDetailView.showPraise(json);
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getPartyComment(String id, int pageNo, int pageSize) {
        // This method never calls showProgress, yet both callbacks call hideProgress. They
        // therefore dismiss whatever indicator the view currently shows.
        partyDetailModel.getPartyComment(id, pageNo, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Comments are found one level down, under data.list. If "data" is not
                            // an object, getJSONObject throws and the catch below ends the
                            // handling.
                            JSONObject jsonObject = object.getJSONObject("data");
                            String json = jsonObject.getString("list");
                            // The anonymous TypeToken subclass keeps the full type
                            // List<CommentDto> at run time, which List.class cannot express. This
                            // lets the parser build CommentDto elements.
                            Type type = new TypeToken<List<CommentDto>>() {}.getType();
                            List<CommentDto> list = JsonUtils.parseJsonToList(json,type);
                            partyDetailView.showCommentList(list);
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void revokeActivity(String id) {
        partyDetailView.showProgress();
        partyDetailModel.revokeActivity(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Success only triggers a fixed literal for showRevoke. The reply body
                            // beyond "code" is not read.
                            partyDetailView.showRevoke("撤回成功");
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void submit(String params) {
        partyDetailView.showProgress();
        // Like createComments, the params string goes to the model as given. A successful reply
        // leads to a fixed literal for showInfo.
        partyDetailModel.submit(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            partyDetailView.showInfo("提交成功");
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void cancelActivity(String id) {
        partyDetailView.showProgress();
        partyDetailModel.cancelActivity(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // cancelActivity and cancelApply both end in showCancelResult on
                            // success, so the view cannot tell from this call which of the two
                            // completed.
                            partyDetailView.showCancelResult();
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void delete(String id) {
        partyDetailView.showProgress();
        partyDetailModel.delete(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // showDelete takes no argument. On success, only "code" is read from
                            // the reply.
                            partyDetailView.showDelete();
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void cancelApply(String id) {
        partyDetailView.showProgress();
        partyDetailModel.cancelApply(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                partyDetailView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Same success call as cancelActivity. The two methods differ only in
                            // the model request they make.
                            partyDetailView.showCancelResult();
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyDetailView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void html() {
        // Takes no id. As with activityPraise, no progress indicator is shown or hidden.
        partyDetailModel.html(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // The markup sits at data.content and reaches showHtml as a plain
                            // string. A missing "data" or "content" ends in the catch with no view
                            // call.
                            JSONObject json = object.getJSONObject("data");
                            String content = json.getString("content");
                            partyDetailView.showHtml(content);
                        }else {
                            String msg = object.getString("msg");
                            partyDetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    partyDetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                if(NetWorkManager.isConnection()){
                    partyDetailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyDetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
