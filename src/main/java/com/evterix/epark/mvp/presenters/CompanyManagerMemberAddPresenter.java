/*
 * Presenter for adding and editing a company member, driving a CompanyManagerMemberAddView through
 * a CompanyManagerMemberAddModel created in its constructor. getCertificateDept loads three option
 * lists that the view receives together. upload sends a multipart file and passes back the "data"
 * string, and getMemberInfo loads one member as a MemberDetailDto. addMember and changeMemberInfo
 * submit a JSON body. Every method shows progress, calls the model with an EPCallBack and hides
 * progress first in both callbacks; a reply code equal to Constans.CODE is success, and any other
 * code shows the reply's "msg".
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.AddMemberCertificateDto;
import com.evterix.epark.bean.AddMemberDepartDto;
import com.evterix.epark.bean.AddMemberSexDto;
import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerAddMemberContract;
import com.evterix.epark.mvp.models.CompanyManagerMemberAddModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerMemberAddPresenter implements CompanyManagerAddMemberContract.CompanyManagerMemberAddPresenter {
    private CompanyManagerAddMemberContract.CompanyManagerMemberAddView addView;
    /**
     * Owned by this presenter for its whole life; all five requests go through this one instance.
     */
    private CompanyManagerMemberAddModel addModel;

    public CompanyManagerMemberAddPresenter(CompanyManagerAddMemberContract.CompanyManagerMemberAddView addView) {
        this.addView = addView;
        addModel = new CompanyManagerMemberAddModel();
    }

    @Override
    public void getCertificateDept() {
        addView.showProgress();
        addModel.getCertificateDept(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // All three arrays sit side by side under "data": {"listDept":[...],
                            // "listCertificate":[...], "listTeamUserSex":[...]}. A missing key
                            // throws JSONException before any list is shown.
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            String listDept = dataObj.getString("listDept");
                            String listCertificate = dataObj.getString("listCertificate");
                            String listTeamUserSex = dataObj.getString("listTeamUserSex");
                            // Each list gets its own TypeToken so JsonUtils receives the element
                            // type, which erasure would otherwise drop from List.
                            List<AddMemberDepartDto> departlist = JsonUtils.parseJsonToList(listDept, new TypeToken<List<AddMemberDepartDto>>() {
                            }.getType());
                            List<AddMemberCertificateDto> certificatelist = JsonUtils.parseJsonToList(listCertificate, new TypeToken<List<AddMemberCertificateDto>>() {
                            }.getType());
                            List<AddMemberSexDto> sexaellist = JsonUtils.parseJsonToList(listTeamUserSex, new TypeToken<List<AddMemberSexDto>>() {
                            }.getType());
                            // The view gets all three lists in one call, so it never holds
                            // departments from one reply and certificates from another.
                            addView.showDepart(departlist, certificatelist, sexaellist);
                        } else {
                            String msg = jsonObject.getString("msg");
                            addView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Progress is already hidden here, so a malformed reply leaves the form
                        // without options and without a message.
                        e.printStackTrace();
                    }

                } else {
                    // A reply with no "code" key shows a fixed message; every method here except
                    // upload uses this same text.
                    addView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                addView.hideProgress();
                // faildMsg is not shown. Only NetWorkManager.isConnection() selects between
                // Constans.ERROR_MSG and Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    addView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void addMember(String memberInfoJson) {
        addView.showProgress();
        addModel.addMember(memberInfoJson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            addView.showInfo("添加成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            addView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    addView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                addView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    addView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void upload(MultipartBody.Part file) {
        addView.showProgress();
        addModel.upload(file, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // "data" is read as text and given to showImgUrl as is; nothing here
                            // checks its form.
                            addView.showImgUrl(data);
                        } else {
                            String msg = jsonObject.getString("msg");
                            addView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed. A reply without "code" has no else
                        // branch, so after hideProgress the view gets no call at all.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                addView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    addView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMemberInfo(String id) {
        addView.showProgress();
        addModel.getMemberInfo(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // The whole "data" object is parsed into MemberDetailDto. A missing
                            // "data" throws, and the catch below prints it without showing a
                            // message.
                            MemberDetailDto detail = JsonUtils.parseJsonToBean(data, MemberDetailDto.class);
                            addView.showDetail(detail);
                        } else {
                            String msg = jsonObject.getString("msg");
                            addView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    addView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                addView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    addView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void changeMemberInfo(String memberId, String memberInfoJson) {
        addView.showProgress();
        addModel.changeMemberInfo(memberId, memberInfoJson, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                addView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success shows the same text as addMember, so this message alone does
                            // not tell an edit from a new member.
                            addView.showInfo("添加成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            addView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    addView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                addView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    addView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
