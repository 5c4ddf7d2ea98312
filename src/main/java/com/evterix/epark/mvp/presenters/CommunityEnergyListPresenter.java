/*
 * Fetches a list of CommunityEnergyListDto for one community id and a start and end value, and
 * shows it in the view with a progress indicator around the request. showProgress runs before the
 * model call, and hideProgress runs first in both callbacks. The reply's code field decides the
 * outcome: when it equals Constans.CODE, the data array is parsed and passed to showList;
 * otherwise the server's msg goes to showErrorMsg.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CommunityEnergyListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CommunityEnergyListContract;
import com.evterix.epark.mvp.models.CommunityEnergyListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityEnergyListPresenter implements CommunityEnergyListContract.CommunityEnergyListPresenter {
    /**
     * Both collaborators are final, fixed at construction for the presenter's lifetime.
     */
    private final CommunityEnergyListModel communityEnergyListModel;
    private final CommunityEnergyListContract.CommunityEnergyListView communityEnergyListView;

    public CommunityEnergyListPresenter(CommunityEnergyListContract.CommunityEnergyListView communityEnergyListView) {
        this.communityEnergyListView = communityEnergyListView;
        this.communityEnergyListModel = new CommunityEnergyListModel();
    }


    @Override
    public void requestCommunityEnergyListData(String communityId, String startTime, String endTime) {
        communityEnergyListView.showProgress();
        // The three strings go to the model unchanged; the presenter neither checks nor formats
        // the range.
        communityEnergyListModel.requestCommunityEnergyListData(communityId, startTime, endTime, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                communityEnergyListView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // data is read as text and parsed with a TypeToken, so the full generic
                        // element type survives erasure.
                        if (Constans.CODE.equals(code)) {
                            //获取data JsonArray对象
                            String data = jsonObject.getString("data");
                            //解析到java对象
                            List<CommunityEnergyListDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<CommunityEnergyListDto>>() {
                            }.getType());
                            communityEnergyListView.showList(list);
                        } else {
                            // msg is read only on the rejected path, so an accepted reply needs
                            // code and data but not msg.
                            String msg = jsonObject.getString("msg");
                            communityEnergyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    communityEnergyListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                communityEnergyListView.hideProgress();
                // Uses Constans.ERROR_MSG when NetWorkManager.isConnection() returns true and
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    communityEnergyListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    communityEnergyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
