/*
 * Presenter for company department management, wrapping a CompanyManagerMemberDepartModel created
 * in its constructor. getCompanyDepartTree reads the first node of the returned array and lists
 * its children. companyDepts sends a department id, and createDepart submits a JSON body and
 * passes the integer under "data" to the view. The latter two bracket the model call with
 * showProgress and hideProgress, while getCompanyDepartTree touches neither. A non-success code
 * shows the reply's "msg" in companyDepts and createDepart.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyManagerMemberDepartDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDepartContract;
import com.evterix.epark.mvp.models.CompanyManagerMemberDepartModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerMemberDepartPresenter implements CompanyManagerMemberDepartContract.CompanyManagerMemberDepartPresenter {
    private CompanyManagerMemberDepartContract.CompanyManagerMemberDepartView departView;
    private CompanyManagerMemberDepartModel departModel;

    public CompanyManagerMemberDepartPresenter(CompanyManagerMemberDepartContract.CompanyManagerMemberDepartView departView) {
        this.departView = departView;
        departModel = new CompanyManagerMemberDepartModel();
    }

    @Override
    public void getCompanyDepartTree() {
        // No showProgress or hideProgress here, so loading the tree leaves the progress indicator
        // untouched in every outcome.
        departModel.getCompanyDepartTree(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // A code other than Constans.CODE has no else branch, so the view gets no
                        // call.
                        if (Constans.CODE.equals(code)) {
                            // "data" is an array, and only its first element is read. The list
                            // shown is that element's "children". An empty array or a missing
                            // "children" shows an empty list.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // optJSONObject returns null both for an empty array and for a first
                            // element that is not an object, so either case goes to the empty-list
                            // branch instead of throwing.
                            JSONObject firstElement = jsonArray.optJSONObject(0);
                            List<CompanyManagerMemberDepartDto> list;
                            // isNull is true for an absent key and for an explicit JSON null, so
                            // {"children":null} also yields an empty list.
                            if (firstElement == null || firstElement.isNull("children")) {
                                list = new ArrayList<CompanyManagerMemberDepartDto>();
                            } else {
                                // Example: data = [{"children":[{...},{...}]}] gives a list of two
                                // CompanyManagerMemberDepartDto.
                                String children = firstElement.getString("children");
                                list = JsonUtils.parseJsonToList(children, new TypeToken<List<CompanyManagerMemberDepartDto>>() {
                                }.getType());
                            }
                            departView.showList(list);
                        }
                    } catch (JSONException e) {
                        // Reached when "data" is not an array or "children" cannot be read;
                        // nothing is shown to the view.
                        e.printStackTrace();
                    }
                } else {
                    departView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                if (NetWorkManager.isConnection()) {
                    departView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    departView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void companyDepts(String depttId) {
        departView.showProgress();
        departModel.companyDepts(depttId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                departView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success is signalled with an empty info string; the view gets no
                            // other data from this reply.
                            departView.showInfo("");
                        } else {
                            String msg = jsonObject.getString("msg");
                            departView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String faildMsg) {
                departView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    departView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    departView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void createDepart(String json) {
        departView.showProgress();
        departModel.createDepart(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                departView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // showInfo("") runs before the id is read. If "data" is missing or not
                            // an int, getInt throws after the info call and showCreate is skipped.
                            departView.showInfo("");
                            int id = jsonObject.getInt("data");
                            // The integer under "data" goes to the view as is, e.g. {"code":...,
                            // "data":42} gives showCreate(42).
                            departView.showCreate(id);
                        } else {
                            String msg = jsonObject.getString("msg");
                            departView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed. A reply without "code" also has no else
                        // branch, so neither case shows a message.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String faildMsg) {
                departView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    departView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    departView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
