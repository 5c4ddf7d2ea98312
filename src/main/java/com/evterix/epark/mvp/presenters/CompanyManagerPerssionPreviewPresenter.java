/*
 * Serves a door permission preview screen with one read and two writes. getUserDoorAuth loads a
 * permission tree plus a username and avatar. changePermission sends one id and value, and
 * batchChangePermission sends a prepared JSON array string; both are confirmed with the same
 * showInfo text. Each callback calls hideProgress first and then follows a shared ladder: code
 * equal to Constans.CODE means success, and any other code shows the server "msg".
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionPreviewContract;
import com.evterix.epark.mvp.models.CompanyManagerPerssionPreviewModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerPerssionPreviewPresenter implements CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewPresenter {
    private CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewView previewView;
    private CompanyManagerPerssionPreviewModel previewModel;

    /**
     * Keeps the view and creates its own model; both are shared by all three methods.
     */
    public CompanyManagerPerssionPreviewPresenter(CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewView previewView) {
        this.previewView = previewView;
        previewModel = new CompanyManagerPerssionPreviewModel();
    }

    /**
     * Reads three required values from data: username, avatar and the doorAuthTreeList string,
     * which is parsed into a list of MemberChildDto. Any missing key throws and skips showPerList.
     */
    @Override
    public void getUserDoorAuth(String id, String doorId) {
        previewModel.getUserDoorAuth(id, doorId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                previewView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject data = content.getJSONObject("data");
                            String doorAuthTreeList = data.getString("doorAuthTreeList");
                            String username = data.getString("username");
                            String avatar = data.getString("avatar");
                            List<MemberChildDto> childDtos = JsonUtils.parseJsonToList(doorAuthTreeList, new TypeToken<List<MemberChildDto>>(){}.getType());
                            previewView.showPerList(username, avatar, childDtos);
                        } else {
                            // A non-success code shows the server's "msg"; a reply lacking "msg"
                            // throws into the catch.
                            previewView.showErrorMsg(content.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Here a reply with no "code" shows Constans.NET_ERROR, while the two write
                    // methods show a fixed literal instead.
                    previewView.showErrorMsg(Constans.NET_ERROR);
                }
            }

            @Override
            public void onFaild(String content) {
                previewView.hideProgress();
                // isConnection() picks Constans.ERROR_MSG when true and Constans.NET_ERROR when
                // false, for any transport failure.
                if (NetWorkManager.isConnection()){
                    previewView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    previewView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Writes a single permission value for one id; success gives a fixed confirmation, and nothing
     * is read from data.
     */
    @Override
    public void changePermission(String id, String value) {
        previewModel.changePermission(id, value, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                previewView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            previewView.showInfo("修改成功");
                        } else {
                            previewView.showErrorMsg(content.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    previewView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                previewView.hideProgress();
                if (NetWorkManager.isConnection()){
                    previewView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    previewView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Takes an already serialised JSON array string and forwards it unchanged, so building the
     * array falls to the caller; the reply is handled exactly as in changePermission.
     */
    @Override
    public void batchChangePermission(String jsonArrStr) {
        previewModel.batchChangePermission(jsonArrStr, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                previewView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            previewView.showInfo("修改成功");
                        } else {
                            previewView.showErrorMsg(content.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    previewView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                previewView.hideProgress();
                if (NetWorkManager.isConnection()){
                    previewView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    previewView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
