/*
 * Fetches the company team tree and member counts in one request and hands both, plus two flags,
 * to the member view. getCompanyTree shows and hides no progress indicator. On a non-success code
 * it shows Constans.ERROR_MSG rather than the server's "msg".
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UserCount;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberContract;
import com.evterix.epark.mvp.models.CompanyManagerMemberModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerMemberPresenter implements CompanyManagerMemberContract.CompanyManagerMemberPresenter {
    private CompanyManagerMemberContract.CompanyManagerMemberView memberView;
    private CompanyManagerMemberModel memberModel;

    public CompanyManagerMemberPresenter(CompanyManagerMemberContract.CompanyManagerMemberView memberView) {
        this.memberView = memberView;
        memberModel = new CompanyManagerMemberModel();
    }

    @Override
    public void getCompanyTree() {
        memberModel.getCompanyTree(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                if (content.has("code")) {
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = content.getJSONObject("data");
                            // teamCompanyTree and userCount are required: getString throws if
                            // either is missing, and the catch below prints the trace without
                            // calling showList.
                            String teamCompanyTree = data.getString("teamCompanyTree");
                            String userCount = data.getString("userCount");
                            // Both flags use optBoolean with a default of false, so a reply
                            // without them still reaches the view. For example, a data object
                            // holding only the tree and the count leads to showList(groups, count,
                            // false, false).
                            boolean newInfoFlag = data.optBoolean("newInfoFlag", false);
                            boolean parentChildFlag = data.optBoolean("parentChildFlag", false);
                            LogUtil.logI("newInfoFlag = " + newInfoFlag);
                            // The tree is parsed as a list of WorkerGroupBean, while userCount is
                            // parsed separately as a single UserCount object.
                            List<WorkerGroupBean> groupBeans = JsonUtils.parseJsonToList(teamCompanyTree, new TypeToken<List<WorkerGroupBean>>() {
                            }.getType());
                            UserCount mUserCount = JsonUtils.parseJsonToBean(userCount, UserCount.class);
                            memberView.showList(groupBeans, mUserCount, newInfoFlag, parentChildFlag);
                        } else {
                            memberView.showErrorMsg(Constans.ERROR_MSG);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    memberView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String content) {
                // isConnection() returning true shows Constans.ERROR_MSG; false shows
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    memberView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    memberView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

}
