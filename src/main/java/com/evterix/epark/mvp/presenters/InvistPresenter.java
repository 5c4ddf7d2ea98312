/*
 * Drives the visitor-invitation screen: initial data, the community address list, creating an
 * invitation, recommended content text, a preview, text recognition and sharing. Each method hands
 * its argument to one InvistModel created in the constructor, and maps the JSON reply onto a view
 * call. The first three methods use getString inside try/catch and report a missing "code" with a
 * fixed literal. getInviteContentType and previewInvite use the opt* getters, which return
 * defaults instead of throwing. getAddressList and getInviteContentType show no progress, while
 * the other methods call showProgress and hide it in both callbacks.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.bean.VisiteResultDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvistContract;
import com.evterix.epark.mvp.models.InvistModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvistPresenter implements InvistContract.InvistPresenter {
    /**
     * The view that receives every result; it is fixed by the constructor.
     */
    private InvistContract.InvistView invistView;
    private InvistModel invistModel;

    public InvistPresenter(InvistContract.InvistView invistView) {
        this.invistView = invistView;
        invistModel = new InvistModel();
    }

    @Override
    public void getInviteInit() {
        invistView.showProgress();
        invistModel.getInviteInit(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                invistView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" is taken as JSON text and mapped onto VisiteDto by JsonUtils.
                            String data = object.getString("data");
                            VisiteDto visiteDto = JsonUtils.parseJsonToBean(data, VisiteDto.class);
                            invistView.showVisiteInit(visiteDto);
                        } else {
                            String msg = object.getString("msg");
                            invistView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply without "code" gets a fixed error literal instead of being ignored.
                    invistView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                invistView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    invistView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    invistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getAddressList(String inviteRoleId) {
        // No progress is shown for this request, so neither callback hides it.
        invistModel.getAddressList(inviteRoleId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {

                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Here "data" is the array itself, not an object with a nested "list",
                            // so it is parsed directly.
                            String addressList = object.getString("data");
                            List<CheckedAddress> list = JsonUtils.parseJsonToList(addressList, new TypeToken<List<CheckedAddress>>() {
                            }.getType());
                            invistView.showChangeCommunity(list);
                        } else {
                            String msg = object.getString("msg");
                            invistView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        // A malformed array or a missing key only prints a stack trace, and the
                        // view's list is unchanged.
                        e.printStackTrace();
                    }
                } else {
                    invistView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                if (NetWorkManager.isConnection()) {
                    invistView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    invistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void inviteCreate(String params) {
        invistView.showProgress();
        invistModel.inviteCreate(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                invistView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = object.getString("data");
                            VisiteResultDto dto = JsonUtils.parseJsonToBean(data, VisiteResultDto.class);
                            invistView.showResult(dto);
                        } else {
                            String msg = object.getString("msg");
                            invistView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    invistView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                invistView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    invistView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    invistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getInviteContentType(String reasonCode) {
        // reasonCode is captured by the callback and sent back with each outcome, so the view can
        // tell which reason the text belongs to.
        invistModel.getInviteContentType(reasonCode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // optString does not throw on a missing key, so this check itself never raises
                    // a JSONException.
                    if (Constans.CODE.equals(object.optString("code"))) {
                        // "data" is passed as raw text, and if it is absent optString gives its
                        // default instead of failing.
                        invistView.showRecommendedContentType(reasonCode, object.optString("data"));
                    } else {
                        // An empty text is sent for reasonCode before the error, so the view gets
                        // an answer for that reason on this path too.
                        invistView.showRecommendedContentType(reasonCode, "");
                        // This shows the server "msg" when present, and otherwise a fixed fallback
                        // literal.
                        invistView.showErrorMsg(object.optString("msg", "获取推荐文案失败"));
                    }
                } catch (Exception e) {
                    // This path shows only an error and sends no showRecommendedContentType for
                    // reasonCode.
                    invistView.showErrorMsg("推荐文案数据异常");
                }
            }

            @Override
            public void onFaild(String message) {
                // A transport failure also answers reasonCode with empty text before choosing the
                // network or general error.
                invistView.showRecommendedContentType(reasonCode, "");
                invistView.showErrorMsg(NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }

    @Override
    public void previewInvite(String body) {
        invistView.showProgress();
        // The same body is sent to the model and later echoed to the view with the preview, which
        // ties the preview to the request that produced it.
        invistModel.previewInvite(body, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                invistView.hideProgress();
                if (Constans.CODE.equals(object.optString("code"))) {
                    // optJSONObject returns null when "data" is missing or not an object, and that
                    // case shows a fixed error literal.
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        // A missing infoTitle or content becomes optString's default rather than
                        // an error.
                        invistView.showInvitePreview(data.optString("infoTitle"), data.optString("content"), body);
                    } else {
                        invistView.showErrorMsg("预览文案数据异常");
                    }
                } else {
                    // A non-success code shows "msg", or a fixed fallback literal when the server
                    // sent none.
                    invistView.showErrorMsg(object.optString("msg", "预览邀请失败"));
                }
            }

            @Override
            public void onFaild(String message) {
                invistView.hideProgress();
                invistView.showErrorMsg(NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }

    @Override
    public void recognizeInviteVisitorText(String params) {
        invistView.showProgress();
        invistModel.recognizeInviteVisitorText(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                invistView.hideProgress();
                // The reply is not checked for "code"; the whole JSONObject goes to the view,
                // which must read the status itself.
                if (object != null) {
                    invistView.showCozeRecognizeResult(object);
                } else {
                    invistView.showErrorMsg("识别结果异常");
                }
            }

            @Override
            public void onFaild(String message) {
                invistView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    invistView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    invistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getShare(int type) {
        invistView.showProgress();
        // type is passed straight to the model.
        invistModel.getShare(type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // On success only progress is hidden; the reply is discarded and the view gets no
                // result call.
                invistView.hideProgress();
            }

            @Override
            public void onFaild(String message) {
                invistView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    invistView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    invistView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
