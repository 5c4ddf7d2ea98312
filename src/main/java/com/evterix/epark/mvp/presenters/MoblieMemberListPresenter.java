/*
 * Feeds the member card list screen with seat lists, fetched either for a given month or through a
 * request with no arguments; both deliver to the same showSitList view method. Each method shows
 * progress, calls MoblieMemberListModel, and on reply hides progress. It then parses data into
 * SitListDto items when code equals Constans.CODE, shows msg for any other code, and shows a fixed
 * text when code is missing. Transport failures show Constans.ERROR_MSG when a connection exists
 * and Constans.NET_ERROR when not.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.SitListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MoblieMemberListContract;
import com.evterix.epark.mvp.models.MoblieMemberListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡列表
 */

public class MoblieMemberListPresenter implements MoblieMemberListContract.MoblieMemberListPresenter {

    /**
     * Both requests report to showSitList, so whichever reply arrives last supplies the list the
     * view was last given.
     */
    private MoblieMemberListContract.MoblieMemberListView memberView;
    /**
     * Created in the constructor and shared by both requests.
     */
    private MoblieMemberListModel memberModel;

    public MoblieMemberListPresenter(MoblieMemberListContract.MoblieMemberListView memberView) {
        this.memberView = memberView;
        memberModel = new MoblieMemberListModel();
    }

    /**
     * month is passed unchanged to getMonthListDataSpace; this presenter neither checks nor
     * formats it.
     */
    @Override
    public void getMonthSpaceList(String month) {
        memberView.showProgress();
        memberModel.getMonthListDataSpace(month, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                memberView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The data text is mapped to a SitListDto list; the TypeToken keeps
                            // the element type that Gson needs at runtime.
                            List<SitListDto> list = JsonUtils.parseJsonToList(object.getString("data"), new TypeToken<List<SitListDto>>() {
                            }.getType());
                            memberView.showSitList(list);
                        } else {
                            String msg = object.getString("msg");
                            memberView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    memberView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String error) {
                memberView.hideProgress();
                // Connectivity is checked at failure time: connected gives Constans.ERROR_MSG,
                // offline gives Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    memberView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    memberView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Takes no arguments and follows the same parsing and error paths as getMonthSpaceList, ending
     * in the same showSitList call.
     */
    @Override
    public void getOnceSpaceList() {
        memberView.showProgress();
        memberModel.getOnceListDataSpace(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                memberView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            List<SitListDto> list = JsonUtils.parseJsonToList(object.getString("data"), new TypeToken<List<SitListDto>>() {
                            }.getType());
                            memberView.showSitList(list);
                        } else {
                            String msg = object.getString("msg");
                            memberView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    memberView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                memberView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    memberView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    memberView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
