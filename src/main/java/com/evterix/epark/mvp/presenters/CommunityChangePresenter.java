/*
 * Fetches lists of CommunityDto through three CommunityChangeModel requests and sends every result
 * to the same view method, showCommunity. The three public methods are identical except for the
 * model call they make, so parsing and error handling are shared by copy. None of them shows or
 * hides a progress indicator. Because all three end in showCommunity with no tag, the view cannot
 * tell from the call which request a list came from. An accepted reply's data field must hold JSON
 * array text that JsonUtils can turn into List<CommunityDto>.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CommunityDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CommunityChangeContract;
import com.evterix.epark.mvp.models.CommunityChangeModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityChangePresenter implements CommunityChangeContract.CommunityChangePresenter {
    /**
     * Receives every result and error from the three requests.
     */
    private CommunityChangeContract.CommunityChangeView communityChangeView;
    private CommunityChangeModel communityChangeModel;

    public CommunityChangePresenter(CommunityChangeContract.CommunityChangeView communityChangeView) {
        this.communityChangeView = communityChangeView;
        // Each presenter instance creates its own model.
        communityChangeModel = new CommunityChangeModel();
    }

    @Override
    public void getSpaceType() {
        // No showProgress is called here, which matches the callbacks below having no
        // hideProgress.
        communityChangeModel.getSpaceType(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // Only a code equal to Constans.CODE leads to parsing data and calling
                        // showCommunity.
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // The anonymous TypeToken subclass keeps the full generic type
                            // List<CommunityDto>, which a plain class literal cannot express
                            // because of erasure. This lets JsonUtils build typed elements instead
                            // of raw maps.
                            List<CommunityDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<CommunityDto>>() {
                            }.getType());
                            communityChangeView.showCommunity(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply without a code key gets the fixed literal message instead of a
                    // server message.
                    communityChangeView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                // Chooses Constans.ERROR_MSG when NetWorkManager.isConnection() returns true and
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    communityChangeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    communityChangeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getSpaceRangeType() {
        // Same parsing and error handling as getSpaceType; only the model request differs, and the
        // list also goes to showCommunity.
        communityChangeModel.getSpaceRangeType(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            List<CommunityDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<CommunityDto>>() {
                            }.getType());
                            communityChangeView.showCommunity(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    communityChangeView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                if (NetWorkManager.isConnection()) {
                    communityChangeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    communityChangeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getSpaceGroup() {
        // Same parsing and error handling as getSpaceType, using the getSpaceGroup model request.
        communityChangeModel.getSpaceGroup(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            List<CommunityDto> list = JsonUtils.parseJsonToList(data, new TypeToken<List<CommunityDto>>() {
                            }.getType());
                            communityChangeView.showCommunity(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    communityChangeView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                if (NetWorkManager.isConnection()) {
                    communityChangeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    communityChangeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
