/*
 * Loads lists of DeliveryRecordListDto by either a community id or a company id and sends both
 * kinds to the same view method, showList. The two public methods differ only in the model request
 * they call and the id they pass; progress handling, parsing and error messages are the same. The
 * list in the reply sits one level deeper than in a flat reply: the top-level data field is an
 * object whose own data field holds the array. Rejected replies show the server's msg, and
 * transport failures are split by connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.DeliveryRecordListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CommunityEnergyRecoardListContract;
import com.evterix.epark.mvp.models.CommunityEnergyRecoardListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityEnergyRecoardListPresenter implements CommunityEnergyRecoardListContract.CommunityEnergyRecoardListPresenter {
    /**
     * Final fields, set in the constructor and shared by both request methods.
     */
    private final CommunityEnergyRecoardListModel recoardListModel;
    private final CommunityEnergyRecoardListContract.CommunityEnergyRecoardListView recoardListView;

    public CommunityEnergyRecoardListPresenter(CommunityEnergyRecoardListContract.CommunityEnergyRecoardListView recoardListView) {
        this.recoardListView = recoardListView;
        recoardListModel = new CommunityEnergyRecoardListModel();
    }


    @Override
    public void requestCommunityRecoardListData(String communityId) {
        // Shown before the request starts and hidden first in both callbacks below.
        recoardListView.showProgress();
        recoardListModel.requestCommunityRecoardListData(communityId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                recoardListView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // For a reply shaped {"code":…, "data":{"data":[{…},{…}]}}, the inner
                        // two-object array is turned back into text and parsed into a two-element
                        // list. If either data level is missing or has another type, getJSONObject
                        // or getJSONArray throws JSONException and the catch runs.
                        if (Constans.CODE.equals(code)) {
                            //获取data JsonObject对象
                            String data = jsonObject.getJSONObject("data").getJSONArray("data").toString();
                            //解析到java对象
                            List<DeliveryRecordListDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<DeliveryRecordListDto>>() {
                            }.getType());

                            // Both request methods call this same view method, so the call itself
                            // does not tell the view whether the list is per community or per
                            // company.
                            recoardListView.showList(list);
                        } else {
                            // msg is read only when the code is not accepted.
                            String msg = jsonObject.getString("msg");
                            recoardListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply with no code key gets the fixed literal message.
                    recoardListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                recoardListView.hideProgress();
                // Uses Constans.ERROR_MSG when NetWorkManager.isConnection() returns true and
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    recoardListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    recoardListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void requestCompanyRecoardListData(String companyId) {
        // Same flow as requestCommunityRecoardListData, passing the company id to the company
        // request.
        recoardListView.showProgress();
        recoardListModel.requestCompanyRecoardListData(companyId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                recoardListView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //获取data JsonObject对象
                            String data = jsonObject.getJSONObject("data").getJSONArray("data").toString();
                            //解析到java对象
                            List<DeliveryRecordListDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<DeliveryRecordListDto>>() {
                            }.getType());

                            recoardListView.showList(list);
                        } else {
                            String msg = jsonObject.getString("msg");
                            recoardListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    recoardListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                recoardListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    recoardListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    recoardListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
